package live.kotlin.code.viewmodel

import com.drake.net.Post
import app.net.request.b_2
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.NoticeBean

/**
* 发送post请求并等待结果, 返回值解析为通知列表
*  @param block post请求参数设置
*  @return 返回值
*/
suspend inline fun CoroutineScope.postNoticeEntity(
    url: String,
    tag: Any? = null,
    noinline block: (b_2.() -> Unit)? = null
) = postNotice(url, tag, block).await()

/**
 * 在IO线程发起post请求
 *  @param block post请求参数设置
 *  @return 请求结果的Deferred对象
 */
inline fun CoroutineScope.postNotice(
    url: String,
    tag: Any? = null,
    noinline block: (b_2.() -> Unit)? = null
) = Post<BaseEntity<ArrayList<NoticeBean>>>(url, tag, block)
