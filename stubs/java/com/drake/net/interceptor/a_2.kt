// Stand-in for the drake Net 3.x library (com.drake.net): the client interceptor (minified name a_2).
package com.drake.net.interceptor

import com.drake.net.NetConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.lang.ref.WeakReference

/** Keeps each call in [NetConfig.runningCalls] while it runs, so it can be cancelled by tag. */
class a_2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val ref = WeakReference(chain.call())
        NetConfig.runningCalls.add(ref)
        try {
            return chain.proceed(chain.request())
        } finally {
            NetConfig.runningCalls.remove(ref)
        }
    }
}
