/*
 * When invoked as a function, configures an OkHttpClient.Builder: 30-second connect, read and
 * write timeouts, no proxy, Net library globals and an interceptor, and a TLS socket factory
 * backed by the platform's default trust manager. The passed builder is changed in place and Unit
 * is returned, so this must run before build() for the settings to reach the client.
 */
package com.live.fox.common

import app.util.ResponseConverters
import netsetup.DefaultNetHandler
import java.net.Proxy
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

 object HttpClientInitializer : Function1<OkHttpClient.Builder, Unit> {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)

        // 不使用系统代理
        builder.proxy(Proxy.NO_PROXY)

        // Net 全局配置
        val tag = com.drake.net.a_2.f
        com.drake.net.a_2.e = false
        com.drake.net.a_2.f = tag
        builder.addInterceptor(com.drake.net.interceptor.a_2())

        com.drake.net.a_2.i = DefaultNetHandler()
        com.drake.net.a_2.h = app.internal.f_2()

        // https支持
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            // OkHttp needs the X509TrustManager itself next to the socket factory, so the first
            // one found is used and having none is fatal.
            val trustManager = trustManagerFactory.trustManagers
                .filterIsInstance<X509TrustManager>()
                .firstOrNull() ?: throw AssertionError("No X509TrustManager available")
            val keyManagers: Array<KeyManager>? = ResponseConverters.createKeyManagers(null, null)
            val sslContext = SSLContext.getInstance("TLS")
            // A null SecureRandom lets the SSLContext pick its default randomness source.
            sslContext.init(keyManagers, arrayOf<TrustManager>(trustManager), null)
            builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        } catch (e: NoSuchAlgorithmException) {
            // Checked TLS setup failures become AssertionError, so construction stops instead of
            // leaving the builder without the socket factory.
            throw AssertionError(e)
        } catch (e: KeyManagementException) {
            throw AssertionError(e)
        } catch (e: KeyStoreException) {
            throw AssertionError(e)
        }
    }
}
