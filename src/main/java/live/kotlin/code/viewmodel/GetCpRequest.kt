/*
 * Runs a GET request on the IO dispatcher and returns its body converted to T. The URL, method and
 * tag are set first, then the caller's block adds parameters. The global request interceptor runs
 * last, so it sees the finished request. Because T is reified, its full generic type reaches both
 * the request builder and the converter.
 */
package live.kotlin.code.viewmodel

import com.drake.net.NetConfig
import com.drake.net.internal.NetCall
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.net.request.QueryRequest

/** 获取彩票类游戏数据 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified T> CoroutineScope.getCpRequest(
    path: String,
    tag: Any? = null,
    noinline block: ((QueryRequest) -> Unit)? = null,
): T {
    // Passing SupervisorJob makes it, not the caller's job, the parent of this async, so a failure
    // does not cancel the calling scope and is rethrown by await.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        val request = QueryRequest().apply {
            setUrl(path)
            setMethod(Method.GET)
            setTag(tag)
            block?.invoke(this)
            NetConfig.requestInterceptor?.interceptor(this)
        }
        request.requestBuilder.setKType(typeOf<T>())
        // Cancellation and Net errors pass through; other conversion failures become
        // ConvertException.
        NetCall.execute(request, typeOf<T>().javaType) as T
    }).await()
}
