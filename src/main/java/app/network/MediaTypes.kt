package app.network

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Media types of request bodies. */
object MediaTypes {
    /** Files of unknown type are sent as raw bytes. */
    val DEFAULT: MediaType = "application/octet-stream".toMediaType()
}
