/*
 * Builds a POST request for one path on the caller's coroutine scope, runs an optional
 * configuration block on it, then executes it synchronously and converts the response into a
 * BaseEntity<Any>. The scope context and tag are bound before the block runs, and the global
 * interceptor runs after it, so the interceptor sees the block's changes. Conversion errors other
 * than cancellation and network errors are wrapped in a ConvertException that carries the
 * response.
 */
package live.kotlin.code.viewmodel

import com.drake.net.a_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import app.support.ApiConfig
import convert.converter
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import app.net.request.MultipartRequest
import com.live.fox.utils.StringUtils

class PostRequestCoroutine(
    private val path: String,
    private val tag: Any?,
    private val block: ((MultipartRequest) -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): BaseEntity<Any> {
        val postRequest: MultipartRequest = StringUtils.createRequest(scope)
        postRequest.setUrl(path)
        postRequest.setMethod(Method.POST)
        // 绑定协程的异常处理器和请求标签
        android.support.v4.media.d_2.B(scope.coroutineContext, CoroutineExceptionHandler, postRequest, tag)
        // The block runs after the URL and method are set, so it can override them; a null block
        // leaves the request unchanged.
        block?.invoke(postRequest)
        // 全局请求拦截器
        a_2.h?.a(postRequest)

        val kType = typeOf<BaseEntity<Any>>()
        // The expected result type is stored on the builder before buildRequest, so it becomes
        // part of the built request.
        ApiConfig.setKType(postRequest.requestBuilder, kType)

        val request = postRequest.buildRequest()
        // execute() blocks the current thread until the response arrives; UserLetterInfoRequest
        // calls this inside Dispatchers.IO.
        val response = postRequest.client.newCall(request).execute()
        try {
            val converter = response.request.converter()

            val type = typeOf<BaseEntity<Any>>().javaType
            val result = converter.convert(type, response)
            return result as BaseEntity<Any>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
