/*
 * Follows the same GET flow as getRequestGetDefault, written with run: it sets the url, method,
 * Job and tag, applies the caller's block and then the optional hook, and returns NetCall's result
 * cast to M.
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
suspend inline fun <reified M> CoroutineScope.getRequestInlinedSuspend(path: String, tag: Any?, noinline block: ((QueryRequest) -> Unit)?): M {
    app.internal.l_2.z(coroutineContext)
    return QueryRequest().run {
        setUrl(path)
        setMethod(Method.GET)
        setContinuation(this@getRequestInlinedSuspend.coroutineContext[Job])
        setTag(tag)
        // The block runs before the hook, so the hook sees the caller's changes.
        block?.invoke(this)
        a_2.h?.a(this)
        NetCall.execute(this, typeOf<M>().javaType) as M
    }
}
