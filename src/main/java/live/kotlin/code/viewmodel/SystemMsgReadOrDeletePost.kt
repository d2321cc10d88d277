/*
 * Suspends until a POST to the given URL completes, applying the optional request block, and
 * returns the response parsed as BaseEntity<Any>.
 */
package live.kotlin.code.viewmodel

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import request.HttpPostRequest

suspend fun CoroutineScope.systemMsgReadOrDeletePost(
    url: String,
    tag: Any?,
    block: (HttpPostRequest.() -> Unit)?
): BaseEntity<Any> {
    return Post<BaseEntity<Any>>(url, tag, block).await()
}
