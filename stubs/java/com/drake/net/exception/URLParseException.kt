// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net.exception

/** A request path that is not a valid URL. */
class URLParseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
