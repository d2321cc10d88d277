/*
 * A function object that, when invoked, sets a POST request's body to the value the shared
 * reference holds at that moment.
 */
package live.kotlin.code.viewmodel

import kotlin.jvm.internal.Ref
import okhttp3.RequestBody
import request.HttpPostRequest

class SystemMsgReadOrDeleteBlock(private val newBody: Ref.ObjectRef<RequestBody>) :
    (HttpPostRequest) -> Unit {
    override fun invoke(request: HttpPostRequest) {
        request.body = newBody.element
    }
}
