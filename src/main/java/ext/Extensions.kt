package ext

import android.content.res.Resources
import app.support.ApiConfig
import com.drake.net.request.setKType
import kotlin.reflect.KType
import live.kotlin.code.net.XmAppException
import okhttp3.Request

/** This many dp in pixels, rounded to the nearest pixel. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Records the expected response type on the request, for the response converter. */
fun Request.Builder.asType(type: KType) {
    // Changes the builder in place; unlike setKType, returns Unit, so it cannot be chained.
    setKType(type)
}

/** The gateway base URL saved by the splash screen. */
fun getBaseUrl(): String = ApiConfig.wayBaseUrl

/** The failure as the app's error type (network, parse, timeout, server code...). */
fun Throwable.toXmException(): XmAppException = ApiConfig.toXmAppException(this)
