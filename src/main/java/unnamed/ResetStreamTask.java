package unnamed;

public class ResetStreamTask extends NamedRunnable {
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;

    public ResetStreamTask(Http2Connection connection, String name, Object[] args, int streamId, ErrorCode errorCode) {
        super(name, args);
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public void execute() {
        // The observer is told first. Then the id is removed under the connection lock that guards
        // currentPushRequests.
        this.connection.pushObserver.onReset(this.streamId, this.errorCode);

        synchronized(this.connection) {
                this.connection.currentPushRequests.remove(this.streamId);
        }
    }
}
