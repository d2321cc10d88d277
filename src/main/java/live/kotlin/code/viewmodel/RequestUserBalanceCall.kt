/*
 * Builds a POST BodyRequest for path and runs it synchronously on OkHttp. It converts the reply
 * into BaseEntity<UserBalance> with the converter attached to the request. Setup runs in a fixed
 * order (path, method, exception handler, tag, caller block, then the global interceptor), so the
 * interceptor sees the caller's settings.
 */
package live.kotlin.code.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.UserBalance
import com.live.fox.utils.StringUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

//执行POST请求并解析返回
class RequestUserBalanceCall(
    private val path: String,
    private val tag: Any?,
    private val block: (BodyRequest.() -> Unit)?,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): BaseEntity<UserBalance> {
        val bodyRequest = StringUtils.createBodyRequest(scope).apply {
            setPath(path)
            setMethod(Method.POST)
            // Passes the scope's CoroutineExceptionHandler, which is null when the scope has none.
            setContinuation(scope.coroutineContext[CoroutineExceptionHandler])
            setTag(tag)
            block?.invoke(this)

            NetConfig.requestInterceptor?.interceptor(this)
        }
        // The target KType is stored on the request so the converter can resolve the generic type.
        bodyRequest.okHttpRequest.setKType(typeOf<BaseEntity<UserBalance>>())
        val request = bodyRequest.buildRequest()

        // execute() blocks the current thread until the response arrives.
        val response = bodyRequest.okHttpClient.newCall(request).execute()
        try {
            return response.request.converter()
                .onConvert<BaseEntity<UserBalance>>(
                    typeOf<BaseEntity<UserBalance>>().javaType,
                    response
                ) as BaseEntity<UserBalance>
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so coroutine cancellation still propagates.
            throw e
        } catch (e: NetException) {
            throw e
        }catch (e: Throwable) {

            // Any other conversion error is wrapped with the response attached, keeping the
            // original as the cause.
            throw ConvertException(response, cause = e)
        }
    }
}
