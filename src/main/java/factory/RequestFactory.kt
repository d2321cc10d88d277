package factory

import app.net.request.MultipartRequest
import kotlinx.coroutines.CoroutineScope

/** A new multipart Net request for a call made in this scope. */
fun CoroutineScope.createMultipartRequest(): MultipartRequest = MultipartRequest()
