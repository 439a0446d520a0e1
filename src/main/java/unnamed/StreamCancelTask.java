package unnamed;

import java.io.IOException;

public class StreamCancelTask extends NamedRunnable {
    public final Http2Connection connection;
    public final int streamId;
    public final SourceBuffer source;
    public final int byteCount;
    public final boolean outFinished;

    public StreamCancelTask(Http2Connection connection, String name, Object[] args, int streamId, SourceBuffer source, int byteCount, boolean outFinished) {
        super(name, args);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
        this.outFinished = outFinished;
    }

    @Override
    public void execute() {
        try {
            // A true result means the observer cancelled the push, so the stream is reset with
            // CANCEL.
            boolean cleanedUp = this.connection.pushObserver.onData(this.streamId, this.source, this.byteCount, this.outFinished);
            if (cleanedUp) {
                this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
            }

            // The id is dropped once the stream is cancelled or finished. The connection lock
            // guards currentPushRequests.
            if (cleanedUp || this.outFinished) {
                synchronized(this.connection) {
                    this.connection.currentPushRequests.remove(this.streamId);
                }
            }
        } catch (IOException ignored) {
            ;
        }

    }
}
