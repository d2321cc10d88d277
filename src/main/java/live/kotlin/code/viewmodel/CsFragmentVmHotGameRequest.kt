/*
 * Builds and runs a blocking GET for the hot-game list and converts the response into
 * BaseEntity<List<HotGameBean>>. The caller's block adds query parameters before the global
 * request interceptor runs, so the interceptor sees them. Cancellation and network exceptions pass
 * through unchanged, and any other conversion error is wrapped in ConvertException together with
 * the response.
 */
package live.kotlin.code.viewmodel

import app.net.request.QueryRequest
import com.drake.net.request.converter
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.live.fox.data.entity.xusdt.HotGameBean
import extensions.setType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException
import live.kotlin.code.entity.BaseEntity

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun requestHotGame(
    url: String,
    tag: Any?,
    block: (QueryRequest.() -> Unit)?
): BaseEntity<List<HotGameBean>> {
    // Throws CancellationException at once if the coroutine is already cancelled, before any
    // request is built.
    coroutineContext.ensureActive()
    val request = QueryRequest()
    request.setUrl(url)
    request.setMethod(Method.GET)
    request.setContinuation(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.requestBuilder.setType(typeOf<BaseEntity<List<HotGameBean>>>())
    val okHttpRequest = request.buildRequest()
    // execute blocks the calling thread, so this must run off the main thread, as
    // getHotGameRequest does with Dispatchers.IO.
    val response = request.client.newCall(okHttpRequest).execute()
    return try {
        response.request.converter()
            .convert(typeOf<BaseEntity<List<HotGameBean>>>().javaType, response)
                as BaseEntity<List<HotGameBean>>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
