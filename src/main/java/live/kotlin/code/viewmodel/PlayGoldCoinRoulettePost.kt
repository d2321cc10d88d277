package live.kotlin.code.viewmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity

// Sends the POST request and converts the response into BaseEntity<BigSpinCoinWinPrizeEntity>.
fun CoroutineScope.postGoldCoinRoulette(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): Deferred<BaseEntity<BigSpinCoinWinPrizeEntity>> = Post(path, tag, block)
