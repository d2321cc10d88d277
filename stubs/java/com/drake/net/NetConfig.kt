// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls, on OkHttp 4.
package com.drake.net

import app.net.BodyConverter
import com.drake.net.interceptor.RequestInterceptor
import netsetup.DefaultNetHandler
import okhttp3.Call
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Global Net settings. The one-letter fields are the names the app's code uses for them
 * (b host, c client, e log switch, f log tag, h request interceptor, i converter).
 */
object NetConfig {

    /** Host prefixed to relative request paths. */
    @JvmField
    var b: String = ""

    @JvmField
    var c: OkHttpClient = OkHttpClient.Builder().addInterceptor(com.drake.net.interceptor.a_2()).build()

    /** Whether requests are logged. */
    @JvmField
    var e: Boolean = true

    /** Log tag. */
    @JvmField
    var f: String = "NET_LOG"

    /** Called with every request before it is sent. */
    @JvmField
    var h: RequestInterceptor? = null

    /** Converts response bodies unless a request carries its own converter. */
    @JvmField
    var i: BodyConverter = DefaultNetHandler()

    /** Calls in flight. */
    @JvmField
    val runningCalls: ConcurrentLinkedQueue<WeakReference<Call>> = ConcurrentLinkedQueue()

    var host: String
        get() = b
        set(value) { b = value }

    var okHttpClient: OkHttpClient
        get() = c
        set(value) { c = value }

    var requestInterceptor: RequestInterceptor?
        get() = h
        set(value) { h = value }

    var converter: BodyConverter
        get() = i
        set(value) { i = value }

    /** Sets the host and builds the client with [config]. */
    fun initialize(host: String = "", config: OkHttpClient.Builder.() -> Unit = {}) {
        b = host
        // Unlike Net, this stub adds no interceptor here, so the new client's calls never enter
        // runningCalls.
        val builder = OkHttpClient.Builder()
        builder.config()
        c = builder.build()
    }
}
