/*
 * Posts to the given path on the caller's coroutine and returns the reply decoded as
 * BaseEntity<Any>. The request gets the coroutine context and tag first, then the optional block,
 * then the optional a_2.h hook, and only then a blocking execute.
 */
package live.kotlin.code.viewmodel

import android.support.v4.media.d_2
import com.drake.net.a_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import live.kotlin.code.entity.BaseEntity

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postMapRequest(
    path: String,
    tag: Any? = null,
    noinline block: (k4.b_2.() -> Unit)? = null
): BaseEntity<Any> {
    val request = k4.b_2()
    request.e(path)
    request.d(Method.POST)
    d_2.B(this.coroutineContext, Job, request, tag)
    if (block != null) {
        request.block() //给body 赋值 进行请求
    }
    a_2.h?.a(request)

    e5.a_2.M(request.d, typeOf<BaseEntity<Any>>())


    // This runs synchronously, and a failure here is thrown before the try, so it is not wrapped.
    val response = request.e.newCall(request.b()).execute()

    try {
        val converter = c5.d_2.s(
            response.request
        )
        val type = typeOf<BaseEntity<Any>>().javaType
        return converter.convert(type, response) as BaseEntity<Any>

    } catch (e: CancellationException) {
        throw e

    } catch (e: NetException) {
        throw e

    } catch (e: Throwable) {
        // Any other error, including a failed cast of the converted result, becomes a
        // ConvertException that carries the response.
        throw ConvertException(response, null, e)
    }
}
