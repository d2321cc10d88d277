/*
 * Collects the parts of an OkHttp request (method, URL, headers and tags) in builders and joins
 * them in buildRequest, which subclasses may override. The client and the body converter are taken
 * from the shared a_2 holder when the object is created. setUrl must run before buildRequest,
 * because urlBuilder starts empty and OkHttp throws when it builds a URL without a scheme and
 * host.
 */
package app.net.request

import app.net.BodyConverter
import com.drake.net.a_2
import com.drake.net.exception.URLParseException
import com.drake.net.request.Method
import kotlin.coroutines.CoroutineContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import requesttag.ConverterHolder

/**
 * 用途: 基础请求类
 */
abstract class BaseRequest {
    /** OkHttpClient对象 */
    val client: OkHttpClient = a_2.c

    /** 请求对象 */
    val requestBuilder = Request.Builder()

    /** URL对象 */
    var urlBuilder: HttpUrl.Builder = HttpUrl.Builder()

    /** 实现BodyConverter接口的对象 */
    val converter: BodyConverter = a_2.i

    /** 请求方法 */
    private var method = Method.GET

    /**
     * 构造 Request
     *
     * @return 返回OkHttp的原始请求对象
     */
    open fun buildRequest(): Request {
        // The base build never sends a body, and OkHttp rejects a null body for methods such as
        // POST, so this version only suits bodiless methods.
        val body: RequestBody? = null
        val request = requestBuilder
            .method(method.name, body)
            .url(urlBuilder.build())
        // The converter is tagged under its class, so later code can fetch it with
        // tag(BodyConverter::class.java).
        request.tag(BodyConverter::class.java, converter)
        return request.build()
    }

    /**
     * 协程请求构建方法, 将continuation包装后作为Tag添加到请求
     *
     * @param continuation 为null时该Tag置空
     */
    fun setContinuation(continuation: CoroutineContext.Element?) {
        // A null continuation removes the ConverterHolder tag, because OkHttp drops a tag that is
        // set to null.
        requestBuilder.tag(
            ConverterHolder::class.java,
            continuation?.let { ConverterHolder(it) }
        )
    }

    /**
     * 设置请求方法
     *
     * @param method 请求方式
     */
    open fun setMethod(method: Method) {
        this.method = method
    }

    /**
     * 请求URL构造
     *
     * @param url 完整的URL地址或者是相对用baseUrl路径的URL地址
     */
    fun setUrl(url: String?) {
        // An absolute URL is parsed directly. Anything else is appended as text to the a_2.b
        // prefix and parsed again.
        var httpUrl = url?.toHttpUrlOrNull()
        try {
            if (httpUrl == null) {
                httpUrl = a_2.b.plus(url).toHttpUrl()
            }
            urlBuilder = httpUrl.newBuilder()
        } catch (e: Throwable) {
            // A failure in either parse is rethrown as URLParseException, carrying the joined
            // prefix and url text.
            throw URLParseException("${a_2.b}$url", e)
        }
    }

    /**
     * 为当前Request添加Tag
     *
     * @param tag 用户自定义Tag
     */
    fun setTag(tag: Any?) {
        requestBuilder.tag(tag)
    }

    /**
     * 添加Headers
     *
     * @param name Header名
     * @param value Header对应的数据
     */
    fun addHeader(name: String, value: String) {
        requestBuilder.addHeader(name, value)
    }
}
