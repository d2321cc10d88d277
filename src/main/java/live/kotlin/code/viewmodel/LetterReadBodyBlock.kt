/*
 * Replaces a MultipartRequest's body with the given body when invoked, so it can serve as a
 * request configuration block.
 */
package live.kotlin.code.viewmodel

import okhttp3.RequestBody
import app.net.request.MultipartRequest

class LetterReadBodyBlock(private val newBody: RequestBody?) : (MultipartRequest) -> Unit {

    override fun invoke(thisPost: MultipartRequest) {
        thisPost.body = newBody
    }
}
