/*
 * Copies the request body held in a shared Ref onto the outgoing BodyRequest when invoked.
 */
package live.kotlin.code.viewmodel

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class PlayFreeRouletteBodyLambda(private val newBody: Ref.ObjectRef<RequestBody>) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.body = newBody.element
    }
}
