/*
 * A function object that replaces a MultipartRequest's body with the RequestBody it was built
 * with.
 */
package live.kotlin.code.base

import okhttp3.RequestBody
import app.net.request.MultipartRequest

internal class BaseViewModelPostMapRequestBlock(
    private val newBody: RequestBody
) : (MultipartRequest) -> Unit {
    override fun invoke(
        request: MultipartRequest
    ) {
        request.body = newBody
    }

}
