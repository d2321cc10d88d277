/*
 * Handles a balance reply for the wallet screen: it hides the loading indicator, then on code 0
 * with data copies goldCoin into the cached user info and into the adapter's center rows.
 */
package live.kotlin.code.ui.wallet

import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.StringUtils
import live.kotlin.code.entity.UserBalance

class BalanceCallback(val activity: WalletActivity) : JsonCallback<UserBalance>() {
    override fun onSuccess(code: Int, msg: String?, data: UserBalance?) {
        val balance = data
        activity.hideLoading()
        if (code == 0) {
            if (balance != null) {
                StringUtils.getUserInfo().goldCoin = balance.goldCoin
                activity.walletAdapter.updateCenterBalance(balance.goldCoin)
                return
            }
        }
        // Reached for any non-zero code or for null data.
        ToastUtils.showToast(msg)
    }
}
