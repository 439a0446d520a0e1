package unnamed;

public interface CancelableCall {

    public xe execute();

    public void abort();

}
