package extensions

import android.content.res.Resources
import android.view.View
import app.support.ApiConfig
import com.drake.net.request.setKType
import kotlin.reflect.KType
import live.kotlin.code.net.XmAppException
import okhttp3.Request

/** This many dp in pixels, rounded to the nearest pixel. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Records the expected response type on the request, for the response converter. */
fun Request.Builder.setType(type: KType) {
    // Returns Unit, so unlike setKType this cannot be chained.
    setKType(type)
}

/** Runs block on click, ignoring clicks that come within interval ms of the last one handled. */
fun View.throttleClick(interval: Long = 500L, block: View.() -> Unit) {
    var last = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        // The first click always runs; with 500 ms, a click 400 ms after a handled one is dropped.
        if (last == 0L || now - last >= interval) {
            last = now
            v.block()
        }
    }
}

/** The failure as the app's error type (network, parse, timeout, server code...). */
fun Throwable.toAppException(): XmAppException = ApiConfig.toXmAppException(this)
