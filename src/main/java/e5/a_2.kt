package e5

import com.drake.net.request.setKType
import okhttp3.Request
import kotlin.reflect.KType

/** Minified Net request helpers. */
object a_2 {
    /** Records the expected result type on the request. */
    @JvmStatic
    fun M(builder: Request.Builder, type: KType): Request.Builder = builder.setKType(type)
}
