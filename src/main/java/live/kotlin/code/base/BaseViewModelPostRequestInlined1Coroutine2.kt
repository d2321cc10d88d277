/*
 * Builds a POST request for path inside the given scope. It hands the request, the coroutine
 * context and the tag to d_2.B, then lets the caller's block configure it. After that an optional
 * interceptor receives the request, and NetCall.execute decodes the reply into T.
 */
package live.kotlin.code.base

import com.live.fox.utils.StringUtils
import android.support.v4.media.d_2
import com.drake.net.a_2
import com.drake.net.interceptor.c_2
import com.drake.net.request.Method
import app.net.request.MultipartRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.drake.net.internal.NetCall
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
internal suspend inline fun <reified T : Any> BaseViewModel.postRequestInlined1Coroutine2(
    scope: CoroutineScope,
    path: String,
    tag: Any?,
    noinline block: (MultipartRequest.() -> Unit)?,
): T = run<T> {
    val request = StringUtils.createRequest(scope)
    request.setUrl(path)
    request.setMethod(Method.POST)
    d_2.B(scope.coroutineContext, Job, request, tag)
    block?.invoke(request)
    val interceptor: c_2? = a_2.h
    interceptor?.a(request)
    // typeOf<T>().javaType keeps generic arguments such as BaseEntity<Any?>, which is why the
    // OptIn above is needed.
    NetCall.execute(request, typeOf<T>().javaType) as T
}
