package unnamed;

public interface ResultCallback {

    public void onResult(ResultSource source, Object result);


}
