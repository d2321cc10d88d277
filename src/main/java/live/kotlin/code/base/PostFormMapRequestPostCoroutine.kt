/*
 * Builds a POST request for path, lets the optional block configure it, and returns what
 * NetCall.execute yields, cast to M. M must be reified because the inline function reads it at
 * each call site.
 */
package live.kotlin.code.base

import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import com.drake.net.internal.NetCall
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.net.request.MultipartRequest
import com.live.fox.utils.StringUtils

class PostFormMapRequestPostCoroutine(    val path: String, val tag: Any?,    val block: ((MultipartRequest) -> Unit)?) {

    // 创建 POST 请求，执行 block 和全局请求拦截器后发起请求
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified M> invokeSuspend(p: CoroutineScope): M {
        val request = StringUtils.createRequest(p)
        request.setUrl(path)
        request.setMethod(Method.POST)
        android.support.v4.media.d_2.B(p.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
        block?.invoke(request)
        com.drake.net.a_2.h?.a(request)
        // typeOf(...).javaType keeps M's generic arguments, so a type such as BaseEntity<Any?> is
        // passed whole rather than erased.
        return NetCall.execute(request, typeOf<M>().javaType) as M
    }
}
