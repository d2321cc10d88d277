package live.kotlin.code.viewmodel

import com.drake.net.a_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.NoticeBean

class NoticePostCoroutine
constructor(private var path: String,
            private val tag: Any?,
            private val block: ((BodyRequest) -> Unit)?    ) {


    @OptIn(ExperimentalStdlibApi::class)
    suspend fun invoke(scope: CoroutineScope): BaseEntity<ArrayList<NoticeBean>> {
        // A cancelled scope throws here, before any request is built.
        scope.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        // The request is grouped under the scope's exception handler, which may be null.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tagOf(tag)
        // The caller's block runs before the global interceptor, so the interceptor sees the
        // configured body.
        if (block != null) {
            block.invoke(request)
        }
        if (a_2.h != null) {
            a_2.h!!.a(request)
        }
        request.okHttpRequest.setKType(typeOf<BaseEntity<ArrayList<NoticeBean>>>())
        // execute() is a blocking call on the current thread.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter()
                .onConvert<Any>(typeOf<BaseEntity<ArrayList<NoticeBean>>>().javaType, response) as BaseEntity<ArrayList<NoticeBean>>
        } catch (e: CancellationException) {
            // Cancellation and network exceptions are rethrown unchanged; any other error is
            // wrapped in a ConvertException that keeps the response.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
