/*
 * Sets a BodyRequest's body to whatever RequestBody the shared reference holds at the moment of
 * invocation.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class NoticeBodyBlock
constructor(private val newBody: Ref.ObjectRef<RequestBody>)   : Function1<BodyRequest, Unit> {


    override fun invoke(request: BodyRequest) {
        request.body = newBody.element
    }
}
