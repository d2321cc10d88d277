/*
 * Builds a POST request for path in the given scope and executes it through NetCall, returning the
 * reply cast to M. The optional block can adjust the request before it is sent.
 */
package live.kotlin.code.base

import android.support.v4.media.d_2
import builder.RequestBuilders
import com.drake.net.a_2
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.drake.net.internal.NetCall
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.net.request.MultipartRequest

class BaseViewModelPostRequestCoroutine(
    val path : String,
    val tag: Any?,
    val block : ((request: MultipartRequest) -> Unit)?
)  {

    /**
     * 构建 POST 请求，交给拦截器处理后按类型执行
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified M> invoke(scope: CoroutineScope): M {
        val request = RequestBuilders.newRequest(scope)
        request.setUrl(path)
        request.setMethod(Method.POST)
        d_2.B(scope.coroutineContext, Job, request, tag)
        // This runs after the URL and method are set. With BaseViewModelPostMapRequestBlock, this
        // is where the encrypted body is installed.
        block?.invoke(request)
        a_2.h?.a(request)
        // M is reified, so its full generic type, such as BaseEntity<Any?>, is passed as a Java
        // type.
        return NetCall.execute(request, typeOf<M>().javaType) as M
    }


}
