/*
 * Request configuration lambda that installs the boxed body, read at invocation time, onto a
 * MultipartRequest.
 */
package live.kotlin.code.viewmodel

import app.net.request.MultipartRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class RequestBigSpinRuleBody(private val newBody: Ref.ObjectRef<RequestBody>) : (MultipartRequest) -> Unit {
    override fun invoke(request: MultipartRequest) {
        request.body= newBody.element
    }
}
