/*
 * Handles the reply listing wallet balances: it hides loading and, only for code 0 with a
 * non-empty list, hands the list to WalletActivity.applyBalanceList.
 */
package live.kotlin.code.ui.wallet

import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WalletBalance

class WalletTriPartyCallback(val activity: WalletActivity) : JsonCallback<List<WalletBalance>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<WalletBalance>?) {
        val walletsModel = data
        activity.hideLoading()
        if (code == 0 && walletsModel != null && walletsModel.isNotEmpty()) {
            WalletActivity.applyBalanceList(activity, walletsModel)

            // A msg of "success" shows the tab_change_success tip, other text is toasted, and a
            // null msg shows nothing.
            msg?.let {
                if (msg == "success") {
                    activity.showToastTip(true, activity.getString(R.string.tab_change_success))
                } else {
                    ToastUtils.showToast(msg)
                }
            }
        } else {
            ToastUtils.showToast(msg)
        }
    }
}
