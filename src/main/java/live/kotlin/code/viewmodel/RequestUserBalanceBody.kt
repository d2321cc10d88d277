/*
 * Body-setter lambda that copies the RequestBody held in the shared Ref into the request.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

//设置请求体
class RequestUserBalanceBody(private val newBody:Ref.ObjectRef<RequestBody>) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        // The element is read when invoked, so the latest body placed in the Ref is used.
        post.body = newBody.element
    }
}
