package app.network

import callbacks.ProgressCallback
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Network interceptor of a download: when the callback is a [ProgressCallback], the response body
 * reports the bytes read so far and the total length; other callbacks get the response as is.
 */
class FunctionAdapter(private val callback: Any?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        val progress = callback as? ProgressCallback
        // Without a ProgressCallback or a body, the response passes through unchanged.
        if (progress == null || body == null) return response
        // Only the body is replaced; the status and headers stay the same.
        return response.newBuilder().body(ProgressResponseBody(body, progress)).build()
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val progress: ProgressCallback
    ) : ResponseBody() {
        /**
         * Lazy, so the upstream source is wrapped once however often source() is called.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val n = super.read(sink, byteCount)
                    // End of stream (-1) adds nothing but is still reported, so the last call
                    // carries the final total.
                    if (n != -1L) read += n
                    // contentLength() is -1 when the size is unknown, for example in chunked
                    // responses.
                    progress.onProgress(read, body.contentLength())
                    return n
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()
        override fun source(): BufferedSource = source
    }
}
