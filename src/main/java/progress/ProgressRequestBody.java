/*
 * Wraps another request body, passes its type and length through, and counts the bytes as they are
 * written. writeTo puts a counting sink between the delegate and the real sink and calls the
 * callback with the running total after each write.
 */
package progress;

import java.io.IOException;

import callbacks.ProgressCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/** Wraps a request body and reports to the callback as its bytes are written. */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final ProgressCallback callback;

    public ProgressRequestBody(RequestBody delegate, ProgressCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per upload; this is the delegate's length, which OkHttp gives as -1 when it is
        // unknown.
        long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Forwards the bytes first, so progress only counts bytes that were passed on, and
                // a failing write reports nothing.
                super.write(source, byteCount);
                written += byteCount;
                // For example, writes of 400, 400 and 200 bytes of a 1000-byte body report
                // (400,1000), (800,1000) and (1000,1000).
                callback.onProgress(written, total);
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        delegate.writeTo(buffered);
        // Without this flush, bytes still held in the buffer would never reach the counting sink,
        // and the last progress report would be missing.
        buffered.flush();
    }
}
