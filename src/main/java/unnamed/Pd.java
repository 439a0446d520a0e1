package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class Pd extends IOException {
    public final ErrorCode a;

    public Pd(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.a = errorCode;
    }
}
