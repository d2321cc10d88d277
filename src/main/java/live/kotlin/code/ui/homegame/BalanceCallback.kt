/*
 * Applies a balance reply: on code 0 it stores the gold amount on the user as a Double and shows
 * it, formatted, in the fragment's balance label.
 */
package live.kotlin.code.ui.homegame

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.User
import com.live.fox.utils.FileUtils
import live.kotlin.code.entity.UserBalance
import http.Response2

class BalanceCallback(
    private val user: User,
    private val fragment: GameCentreFragment
) : JsonCallback<UserBalance>() {
    override fun onSuccess(code: Int, msg: String, data: UserBalance?) {
        val balance = data
        if (code == 0) {
            // Null data or a null amount ends here and leaves both the user and the label
            // unchanged.
            val gold = balance?.goldCoin ?: return
            user.goldCoin = gold.toDouble()
            fragment.mTvbalance.text = FileUtils.formatMoney(gold.toDouble())
        }
    }

    override fun onError(error: Response2<UserBalance>?) {
        // 忽略网络故障
    }
}
