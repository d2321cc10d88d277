/*
 * Handles the reply to a transfer involving a third-party wallet. On code 0 with data, a
 * successful transfer writes the returned center balance into the cached user, the activity's
 * transfer model and the adapter, then passes the reply to WalletActivity.onBalanceLoaded. A
 * refused transfer toasts the reply's own message but still passes the reply on.
 */
package live.kotlin.code.ui.wallet

import com.live.fox.common.JsonCallback
import com.live.fox.utils.FileUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.StringUtils
import live.kotlin.code.entity.TriPartyWalletBalance
import live.kotlin.code.entity.WalletModel

class TransferResultCallback(
    val activity: WalletActivity,
    val wallet: WalletModel.TriPartyWallet
) : JsonCallback<TriPartyWalletBalance>() {
    override fun onSuccess(code: Int, msg: String?, data: TriPartyWalletBalance?) {
        val balance = data
        activity.hideLoading()
        if (code == 0) {
            if (balance != null) {
                if (balance.transferResult) {
                    val userInfo = StringUtils.getUserInfo()
                    userInfo.goldCoin = balance.centerBalance
                    // transfer must already be set or this throws; tripPart becomes the wallet at
                    // pendingIndex, and needClear is raised.
                    activity.transfer!!.apply {
                        this.balance = FileUtils.formatAmount(balance.centerBalance)
                        needClear = true
                        tripPart = activity.triPartyWallets[activity.pendingIndex]
                    }
                    activity.walletAdapter.updateCenterBalance(balance.centerBalance)
                    WalletActivity.onBalanceLoaded(activity, wallet, balance)
                } else {
                    ToastUtils.showToast(balance.msg)
                    WalletActivity.onBalanceLoaded(activity, wallet, balance)
                }
                return
            }
        }
        // Reached for a non-zero code or null data; onBalanceLoaded is not called in that case.
        ToastUtils.showToast(msg)
    }
}
