package request

/** The Net POST request with a body (drake Net's BodyRequest). */
typealias HttpPostRequest = com.drake.net.request.BodyRequest
