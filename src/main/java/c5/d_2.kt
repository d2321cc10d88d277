package c5

import app.net.BodyConverter
import com.drake.net.request.converter
import okhttp3.Request

/** Minified Net request helpers. */
object d_2 {
    /** The converter of [request]. */
    @JvmStatic
    fun s(request: Request): BodyConverter = request.converter()
}
