/*
 * Runs as a no-argument function that checks funds before a transfer starts through
 * WalletActivity.transferToGame, and shows an insufficient-balance toast instead when the check
 * fails.
 */
package live.kotlin.code.ui.wallet

import com.live.bw.R
import com.live.fox.manager.UserManager
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WalletModel

class ConfirmTransferAction(
    private val type: Int,
    private val coin: Long,
    private val triParty: WalletModel.TriPartyWallet,
    private val activity: WalletActivity
) : () -> Unit {
    override operator fun invoke() {
        confirm()
    }

    private fun confirm() {
        // For type 2 the amount is scaled by the wallet's rate and checked against that wallet's
        // balance: coin 100 with rate 0.5 needs 50.0, so a balance of 40 is refused. Other types
        // compare the raw coin against the user's goldCoin.
        if (type == 2) {
            val needCoin = coin * triParty.rate.toDouble()
            if (needCoin > triParty.balance) {
                ToastUtils.showToast(activity.getString(R.string.insufficientBalance))
            } else {
                WalletActivity.transferToGame(type, coin, triParty, activity)
            }
        } else {
            if (coin.toDouble() > UserManager.getInstance().user.goldCoin) {
                ToastUtils.showToast(activity.getString(R.string.insufficientBalance))
            } else {
                WalletActivity.transferToGame(type, coin, triParty, activity)
            }
        }
    }
}
