package netconvert

import app.net.BodyConverter
import com.drake.net.request.converter as requestConverter
import okhttp3.Request

/** The Net converter attached to [this] request, or the global one. */
fun Request.converter(): BodyConverter = requestConverter()
