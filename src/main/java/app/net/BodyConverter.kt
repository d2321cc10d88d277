package app.net

import okhttp3.Response
import java.lang.reflect.Type

/** Turns a Net response into the requested type. */
interface BodyConverter {

    /** The body of [response] as an instance of [succeed]. */
    fun convert(succeed: Type, response: Response): Any?

    @Suppress("UNCHECKED_CAST")
    fun <R> onConvert(succeed: Type, response: Response): R? = convert(succeed, response) as R?
}
