package live.kotlin.code.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import convert.converter
import ext.asType
import factory.createMultipartRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import app.net.request.MultipartRequest
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PostRequestCoroutine(
    private val path: String, private val tag: Any?,
    private val block: (MultipartRequest.() -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): BaseEntity<Any?> {

        val m = scope.createMultipartRequest()
        m.url = path
        m.method = Method.POST
        // 绑定协程的异常处理器和请求标签
        android.support.v4.media.d_2.B(scope.coroutineContext, CoroutineExceptionHandler, m, tag)
        block?.invoke(m)
        // Global request hook, if set, runs after the block so it sees the final body.
        com.drake.net.a_2.h?.a(m)
        val type = typeOf<BaseEntity<Any?>>()
        m.okHttpRequest.asType(type)
        val request = m.buildRequest()
        // execute() blocks the thread, so callers run this on Dispatchers.IO.
        val response = m.okHttpClient.newCall(request).execute()
        try {
            val responseConverter = response.request.converter()
            val javaType = type.javaType
            return responseConverter.convert<BaseEntity<Any?>>(javaType, response) as BaseEntity<Any?>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

}
