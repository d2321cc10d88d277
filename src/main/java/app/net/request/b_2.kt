package app.net.request

/** Minified name of the Net body request. */
typealias b_2 = com.drake.net.request.BodyRequest
