package netutil

import app.support.ApiConfig
import com.drake.net.request.setKType
import live.kotlin.code.net.XmAppException
import okhttp3.Request
import kotlin.reflect.KType

/** Records the expected result type on the request. */
fun Request.Builder.setResultType(type: KType): Request.Builder = setKType(type)

/** The app error (code and user message) for a failed request. */
fun Throwable.toError(): XmAppException = ApiConfig.toXmAppException(this)
