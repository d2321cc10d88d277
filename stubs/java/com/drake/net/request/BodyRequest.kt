// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net.request

import app.net.BodyConverter
import app.net.request.BaseRequest
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/** Request with a body: [body] when set, otherwise the form fields added with [param]. */
class BodyRequest : BaseRequest() {

    var body: RequestBody? = null

    private val formBuilder = FormBody.Builder()
    private var httpMethod = Method.POST

    val okHttpRequest: Request.Builder
        get() = requestBuilder

    val okHttpClient: OkHttpClient
        get() = client

    fun setPath(path: String?) = setUrl(path)

    fun param(name: String, value: String?) {
        if (value != null) formBuilder.add(name, value)
    }

    override fun setMethod(method: Method) {
        super.setMethod(method)
        httpMethod = method
    }

    // The app's minified names: f body, d builder / set method, e client / set url, b build.
    var f: RequestBody?
        get() = body
        set(value) { body = value }

    val d: Request.Builder
        get() = requestBuilder

    fun d(method: Method) = setMethod(method)

    val e: OkHttpClient
        get() = client

    fun e(path: String?) = setUrl(path)

    fun b(): Request = buildRequest()

    override fun buildRequest(): Request {
        val requestBody = if (httpMethod == Method.GET || httpMethod == Method.HEAD) null else body ?: formBuilder.build()
        return requestBuilder
            .method(httpMethod.name, requestBody)
            .url(urlBuilder.build())
            .tag(BodyConverter::class.java, converter)
            .build()
    }
}
