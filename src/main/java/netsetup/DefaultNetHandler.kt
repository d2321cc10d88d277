package netsetup

import app.net.BaseResponse
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import okhttp3.Response
import util.GsonHolder
import java.lang.reflect.Type

/**
 * The app's Net converter: a String result gets the body text, anything else is parsed from the
 * JSON body with Gson. HTTP errors become ResponseException (tag = status code) or, for 5xx,
 * ServerResponseException.
 */
class DefaultNetHandler : BaseResponse() {

    override fun convert(succeed: Type, response: Response): Any? {
        val code = response.code
        // 5xx is checked first so it gets ServerResponseException; 503, for example, gives the tag
        // "503".
        if (code >= 500) throw ServerResponseException(response, response.message, tag = code.toString())
        // Any other status outside 200–299, such as 404, becomes ResponseException.
        if (code !in 200..299) throw ResponseException(response, response.message, tag = code.toString())
        // string() reads and closes the body, so it can be read only once. A missing body gives
        // null.
        val text = response.body?.string() ?: return null
        return if (succeed == String::class.java) text else GsonHolder.gson.fromJson<Any>(text, succeed)
    }
}
