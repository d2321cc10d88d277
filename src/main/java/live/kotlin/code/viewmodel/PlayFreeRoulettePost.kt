package live.kotlin.code.viewmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinWinPrizeEntity

// Sends the POST request and converts the response into BaseEntity<BigSpinWinPrizeEntity>.
fun CoroutineScope.postFreeRoulette(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): Deferred<BaseEntity<BigSpinWinPrizeEntity>> = Post(path, tag, block)
