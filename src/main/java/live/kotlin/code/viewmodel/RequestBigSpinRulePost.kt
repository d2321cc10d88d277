/*
 * Builds a POST MultipartRequest for a path, executes it synchronously and converts the response
 * into BaseEntity<T>. post is inline with reified T, so the full generic type reaches both the
 * request builder and the converter. The optional block configures the request, such as setting
 * its body.
 */
package live.kotlin.code.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import app.net.request.MultipartRequest
import util.AppUtils
import app.support.ApiConfig
import convert.ConverterUtils
import live.kotlin.code.entity.BaseEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RequestBigSpinRulePost(val path: String,val tag: Any?,val block: (MultipartRequest.() -> Unit)?) {
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> post(scope: CoroutineScope): BaseEntity<T> {
        val request = AppUtils.newRequest(scope).apply {
            setUrl(path)
            setMethod(Method.POST)
            android.support.v4.media.d_2.B(scope.coroutineContext, CoroutineExceptionHandler.Key,this, tag)
            block?.invoke(this)
            com.drake.net.a_2.h?.a(this)
        }
        ApiConfig.setKType(request.requestBuilder, typeOf<BaseEntity<T>>())
        // execute() blocks the calling thread; PlayGoldCoinRouletteRequest calls post from
        // Dispatchers.IO.
        val response = request.client.newCall(request.buildRequest()).execute()
        try {
            return ConverterUtils.converterOf(response.request)
                .convert(typeOf<BaseEntity<T>>().javaType, response) as BaseEntity<T>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
