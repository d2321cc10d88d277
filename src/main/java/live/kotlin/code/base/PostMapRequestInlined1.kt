/*
 * Callback that replaces a multipart request's body with the given RequestBody, which may be null.
 */
package live.kotlin.code.base

import okhttp3.RequestBody
import app.net.request.MultipartRequest

internal class PostMapRequestInlined1(
    private val newBody: RequestBody?
) : (MultipartRequest) -> Unit {
    override fun invoke(request: MultipartRequest) {
        request.body = newBody
    }
}
