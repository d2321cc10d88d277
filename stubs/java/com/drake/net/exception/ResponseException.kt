// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net.exception

import okhttp3.Response

class ResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    var tag: Any? = null
) : NetException(response.request, message, cause)
