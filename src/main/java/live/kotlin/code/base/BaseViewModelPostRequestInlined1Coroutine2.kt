package live.kotlin.code.base

import com.live.fox.utils.StringUtils
import android.support.v4.media.d_2
import com.drake.net.a_2
import com.drake.net.interceptor.c_2
import com.drake.net.request.Method
import app.net.request.MultipartRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import ld.TypeTokens

internal suspend fun <T : Any> BaseViewModel.postRequestInlined1Coroutine2(
    scope: CoroutineScope,
    path: String,
    tag: Any?,
    block: (MultipartRequest.() -> Unit)?,
) = run<T> {
    // The URL and method are set before block runs, so block can override them.
    val request = StringUtils.createRequest(scope)
    request.setUrl(path)
    request.setMethod(Method.POST)
    d_2.B(scope.coroutineContext, w_2.a_2.a, request, tag)
    block?.invoke(request)
    val interceptor: c_2? = a_2.h
    // The interceptor runs after block, so it sees the final body. When none is set, this step is
    // skipped.
    interceptor?.a(request)
    val typeIndex = TypeTokens.typeIndex
    throw NullPointerException()
}
