// Stand-in for the drake Net 3.x library (com.drake.net): only the members this app calls.
package com.drake.net.internal

import app.net.request.BaseRequest
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.converter
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException

/** Runs a built request synchronously and converts its response. */
object NetCall {

    fun execute(request: BaseRequest, type: Type): Any? {
        val response = request.client.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter().convert(type, response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
