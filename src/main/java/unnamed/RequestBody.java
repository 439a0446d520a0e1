package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okio.BufferedSink;

public abstract class RequestBody extends okhttp3.RequestBody {
  /** Returns the Content-Type header for this body. */
  public abstract MediaType contentType();

  /** Returns the number of bytes that will be written to {@code sink} in a call to {@link #writeTo}. */
  public abstract long contentLength();

  /** Writes the content of this request to {@code sink}. */
  public abstract void writeTo(BufferedSink sink) throws IOException;

  /**
   * By default the body can be written more than once and is not duplex. Subclasses override
   * these.
   */
  public boolean isOneShot() {
    return false;
  }

  public  boolean isDuplex(){return false;}

  /** Returns a new request body that transmits {@code content}. */
  public static RequestBody create(MediaType contentType, String content) {
    Charset charset = StandardCharsets.UTF_8;
    // A null contentType sends UTF-8 bytes with no Content-Type. A type without a charset gets
    // UTF-8 appended, so text/plain becomes text/plain; charset=utf-8.
    if (contentType != null) {
      charset = contentType.charset();
      if (charset == null) {
        charset = StandardCharsets.UTF_8;
        contentType = MediaType.parse(contentType + "; charset=utf-8");
      }
    }
    byte[] bytes = content.getBytes(charset);
    return create(contentType, bytes);
  }

  /** Returns a new request body that transmits {@code content}. */
  public static RequestBody create(final MediaType contentType, final byte[] content) {
    return create(contentType, content, 0, content.length);
  }

  /** Returns a new request body that transmits {@code content}. */
  public static RequestBody create(
      final MediaType contentType, final byte[] content, final int offset, final int byteCount) {
    if (content == null) throw new NullPointerException("content == null");
    // Bounds are checked before the body is built, so a bad offset or byteCount fails here and not
    // when writing.
    ByteUtil.checkOffsetAndCount(content.length, offset, byteCount);
    return new ByteArrayRequestBody(contentType, byteCount, content, offset);
  }

}
