package unnamed;

import java.io.IOException;

public final class Pd extends IOException {
    public final sd a;

    public Pd(sd errorCode) {
        super("stream was reset: " + errorCode);
        this.a = errorCode;
    }
}
