/*
 * Function object that gives a MultipartRequest the body held in a shared Ref.
 */
package live.kotlin.code.viewmodel

import app.net.request.MultipartRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class UserLetterBodyLambda(
    private val newBody: Ref.ObjectRef<RequestBody>
) : (MultipartRequest) -> Unit {
    override fun invoke(thisPost: MultipartRequest) {
        // Reads element at call time, so the Ref's latest value is used.
        thisPost.body = newBody.element
    }
}
