package live.kotlin.code.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import live.kotlin.code.entity.BaseEntity
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postSendLetter(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): BaseEntity<Any> {
    ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.setMethod(Method.POST)
    request.setContinuation(this.coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Record the expected result type so the converter can parse the response
    request.okHttpRequest.setKType(typeOf<BaseEntity<Any>>())
    val response = request.okHttpClient.newCall(
        request.buildRequest()
    ).execute()
    return try {
        response.request.converter().onConvert<BaseEntity<Any>>(
            typeOf<BaseEntity<Any>>().javaType, response
        ) as BaseEntity<Any>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
