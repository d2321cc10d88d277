// Stand-in for the drake Net 3.x library (com.drake.net): file request body (minified name a_2).
package com.drake.net.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

/** Sends the bytes of [file] with [contentType]. */
class a_2(private val contentType: MediaType?, private val file: File) : RequestBody() {
    override fun contentType(): MediaType? = contentType
    override fun contentLength(): Long = file.length()
    override fun writeTo(sink: BufferedSink) {
        file.source().use { sink.writeAll(it) }
    }
}
