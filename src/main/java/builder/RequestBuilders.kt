package builder

import app.net.request.MultipartRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Kotlin object; JvmStatic lets Java call newRequest without INSTANCE.
 */
object RequestBuilders {
    /** A new multipart Net request for a call made in [scope]. */
    @JvmStatic
    fun newRequest(scope: CoroutineScope): MultipartRequest = MultipartRequest()
}
