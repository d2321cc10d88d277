/*
 * Function object that sets a MultipartRequest's body from a shared Ref.ObjectRef.
 */
package live.kotlin.code.base

import app.net.request.MultipartRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

internal class BaseViewModelPostRequestInlined1Lambda1(
    private val newBody: Ref.ObjectRef<RequestBody>,
) : Function1<MultipartRequest, Unit> {
    public override fun invoke(thisPost: MultipartRequest) {
        // Reads element at call time, so later reassignments are picked up.
        thisPost.body = newBody.element
        return Unit
    }
}
