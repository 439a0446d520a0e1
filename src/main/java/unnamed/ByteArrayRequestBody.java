/*
 * A request body backed by a slice of a byte array: it reports the given media type, gives
 * byteCount as its length and writes byteCount bytes starting at offset.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/**
 * The body that RequestBody.create builds: byteCount bytes of content from offset on.
 */
public class ByteArrayRequestBody extends RequestBody {
    public final MediaType contentType;
    public final int byteCount;
    public final byte[] content;
    public final int offset;

    public ByteArrayRequestBody(MediaType contentType, int byteCount, byte[] content, int offset) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes exactly the bytes that contentLength reports; with offset 2 and byteCount 3 it
        // sends indexes 2 to 4.
        sink.write(content, offset, byteCount);
    }
}
