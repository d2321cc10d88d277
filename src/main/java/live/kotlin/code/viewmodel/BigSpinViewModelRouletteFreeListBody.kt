/*
 * Request-configuring function that copies the shared Ref's current element into the request's f
 * field as its RequestBody. The Ref is read at invoke time, so later assignments are used.
 */
package live.kotlin.code.viewmodel

import app.net.request.b_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import okhttp3.RequestBody

class BigSpinViewModelRouletteFreeListBody(private val newBody: Ref.ObjectRef<Any?>) : Function1<b_2, Unit> {
  override fun invoke(request: b_2) {
    request.f = newBody.element as RequestBody
  }
}
