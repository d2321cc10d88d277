package live.kotlin.code.base

import com.drake.net.NetConfig
import com.drake.net.internal.NetCall
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.net.request.MultipartRequest
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
suspend inline fun <reified T> postFileMapRequest(
    scope: CoroutineScope,
    path: String,
    noinline block: (MultipartRequest.() -> Unit)?

): Deferred<T> {
    // The request starts in the given scope; callers await the Deferred for the parsed T.
    // (Net's Post takes a BodyRequest block, so the multipart POST is run here the same way.)
    return scope.async(Dispatchers.IO + SupervisorJob()) {
        val request = MultipartRequest()
        request.setUrl(path)
        request.setMethod(Method.POST)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        NetCall.execute(request, typeOf<T>().javaType) as T
    }
}
