package live.kotlin.code.base

import com.drake.net.a_2
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.w_2
import app.net.request.QueryRequest

suspend inline fun <reified M> CoroutineScope.getRequestInlinedSuspend(path: String, tag: Any?, noinline block: ((QueryRequest) -> Unit)?): M {
    app.internal.l_2.z(coroutineContext)
    return QueryRequest().run {
        setUrl(path)
        setMethod(Method.GET)
        // The request is tied to this scope's job taken from the coroutine context.
        setContinuation(this@getRequestInlinedSuspend.coroutineContext[w_2.a_2])
        setTag(tag)
        // The caller's block runs before the global hook, so the hook sees its parameters.
        block?.invoke(this)
        a_2.h?.a(this)
        execute<M>()
    }
}
