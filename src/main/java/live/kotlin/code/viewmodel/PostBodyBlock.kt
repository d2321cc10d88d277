/*
 * Holds a RequestBody and, when invoked on a b_2, writes it into that object's f field.
 */
package live.kotlin.code.viewmodel

import app.net.request.b_2
import okhttp3.RequestBody

class PostBodyBlock(private val newBody: RequestBody) : (b_2) -> Unit {
    override fun invoke(thisPost: b_2) {
        thisPost.f = newBody
    }
}
