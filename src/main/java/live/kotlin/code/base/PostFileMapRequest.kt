package live.kotlin.code.base

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import app.net.request.MultipartRequest

suspend inline fun <reified T> postFileMapRequest(
    scope: CoroutineScope,
    path: String,
    noinline block: (MultipartRequest.() -> Unit)?

): Deferred<T> {
    // The request starts in the given scope; callers await the Deferred for the parsed T.
    return scope.Post(path, block = block)
}
