package live.kotlin.code.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.l_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.w_2
import netconvert.converter
import app.net.request.QueryRequest
import netutil.setResultType

/** 获取彩票类游戏数据 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> CoroutineScope.getCpRequest(
    path: String,
    tag: Any? = null,
    noinline block: ((QueryRequest) -> Unit)? = null,
): T {
    // Runs the GET on a separate async job and waits for its result; the response is converted to
    // T.
    return com.drake.net.internal.a_2(async(l0_2.c + l_2.a()) {
        l_2.z(coroutineContext)
        val request = QueryRequest().apply {
            url(path)
            method(Method.GET)
            continuation(coroutineContext[w_2.a_2.a])
            tag(tag)
            // The caller's block runs after the base settings, so it can add parameters or
            // override them.
            block?.invoke(this)
            com.drake.net.a_2.h?.a(this)
        }
        // The result type is set from reified T so the converter knows what to build.
        request.requestBuilder.setResultType(typeOf<T>())
        val response = request.client.newCall(request.buildRequest()).execute()
        try {
            response.request().converter().convert(typeOf<T>().javaType, response) as T
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }).l()
}
