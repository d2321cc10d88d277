/*
 * Prepares a POST multipart request for path within the given scope. The request gets its URL and
 * method, and is then handed with the scope's exception handler and tag to d_2.B. It is then
 * customized by block and finally by the global interceptor.
 */
package live.kotlin.code.base

import android.support.v4.media.d_2
import com.drake.net.NetConfig
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import app.net.request.MultipartRequest
import com.live.fox.utils.StringUtils

internal class PostMapRequestInlined2(
    private val path: String,
    private val tag: Any?,
    private val block: ((MultipartRequest) -> Unit)?
) {
    suspend fun run(scope: CoroutineScope) {
        val request = StringUtils.createRequest(scope)
        request.setUrl(path)
        request.setMethod(Method.POST)

        d_2.B(scope.coroutineContext, CoroutineExceptionHandler.Key, request, tag)

        block?.invoke(request)
        // Runs after block, so the interceptor sees the caller's changes; skipped when no
        // interceptor is set.
        NetConfig.requestInterceptor?.interceptor(request)
    }
}
