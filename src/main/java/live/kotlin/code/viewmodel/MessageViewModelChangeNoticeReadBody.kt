/*
 * When invoked, copies the body currently held in the shared ObjectRef into the request's f field.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

//from `MessageViewModel.changeNoticeRead`
class MessageViewModelChangeNoticeReadBody(
    private val newBody: Ref.ObjectRef<RequestBody>
) : (k4.b_2) -> Unit {
    override fun invoke(post: k4.b_2) {
        post.f = newBody.element
    }
}
