// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net

import com.drake.net.internal.NetCall
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** POST [path] on the IO dispatcher; the response is converted to [M]. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    val request = BodyRequest()
    request.setUrl(path)
    request.setMethod(Method.POST)
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.requestBuilder.setKType(typeOf<M>())
    NetCall.execute(request, typeOf<M>().javaType) as M
})

/** GET [path] (query parameters via [UrlRequest.param]) on the IO dispatcher; converted to [M]. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    val request = UrlRequest()
    request.setUrl(path)
    request.setMethod(Method.GET)
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.requestBuilder.setKType(typeOf<M>())
    NetCall.execute(request, typeOf<M>().javaType) as M
})
