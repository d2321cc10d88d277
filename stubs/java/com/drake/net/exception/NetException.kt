// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net.exception

import okhttp3.Request
import java.io.IOException

/** A failed Net request. */
open class NetException(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
