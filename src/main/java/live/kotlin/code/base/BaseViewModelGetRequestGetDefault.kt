/*
 * Builds a GET QueryRequest for path, lets the caller and then the optional global hook adjust it,
 * and executes it synchronously, casting the response to M through the reified type.
 */
package live.kotlin.code.base

import com.drake.net.a_2
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.drake.net.internal.NetCall
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.net.request.QueryRequest

@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
suspend inline fun <reified M> CoroutineScope.getRequestGetDefault(path: String, tag: Any?, noinline block: ((QueryRequest) -> Unit)?): M {
    app.internal.l_2.z(this.coroutineContext)
    return QueryRequest()
        .also {
            it.setUrl(path)
            it.setMethod(Method.GET)
            // Hands over the caller's Job, which is null if the context has none.
            it.setContinuation(this.coroutineContext[Job])
            it.setTag(tag)
            block?.invoke(it)
            a_2.h?.a(it)
        }.let { NetCall.execute(it, typeOf<M>().javaType) as M }
}
