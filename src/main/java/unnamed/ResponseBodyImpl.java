/*
 * Wraps a fixed content type, length and source as an OkHttp ResponseBody. Each getter returns its
 * constructor value unchanged, so reading the body consumes the given source itself.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class ResponseBodyImpl extends ResponseBody{

    public final MediaType contentType;
    public final long contentLength;
    public final BufferedSource source;

    public ResponseBodyImpl(MediaType contentType,long contentLength,BufferedSource source){
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;

    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
