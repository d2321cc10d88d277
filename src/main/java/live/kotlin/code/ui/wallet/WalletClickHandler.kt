/*
 * Turns wallet-screen view ids into actions. The balance refresh id shows the loading state and
 * posts the user-assets request to BalanceCallback. The recycling id does the same for the
 * backAllCoin request, sending the current user's uid. The transfer picker id opens
 * WalletSelectDialog over the activity's triPartyWallets. A pick writes pendingIndex and the
 * transfer row's tripPart, then rebinds that row.
 */
package live.kotlin.code.ui.wallet

import android.os.Bundle
import com.live.fox.R
import com.live.fox.data.entity.cp.UrlBuilder
import live.kotlin.code.entity.WalletModel
import live.kotlin.code.entity.WalletTriParty
import app.net2.BaseRequest

internal class WalletClickHandler(private val activity: WalletActivity) :
    (Int) -> Unit {

    override fun invoke(view: Int) {
        when (view) {
            R.id.wallet_balance_refresh -> {
                WalletActivity.needRefresh
                activity.showLoading()
                val callback = BalanceCallback(activity)
                BaseRequest.post(
                    "",
                    UrlBuilder.buildUrl(StringBuilder(), "/center-client/sys/user/assets"),
                    BaseRequest.buildParams(),
                    callback
                )
            }

            R.id.wallet_recycling -> {
                // With no user set, nothing is sent and no loading state is shown.
                activity.user?.let { user ->
                    val uid = user.uid
                    activity.showLoading()
                    val callback = WalletTriPartyCallback(activity)
                    val url = UrlBuilder.buildUrl(StringBuilder(), "/center-client/center/game/backAllCoin")
                    val params = BaseRequest.buildParams()
                    params["uid"] = uid
                    BaseRequest.post("", url, params, callback)
                }
            }

            R.id.wallet_transfer_right -> {
                // 三方钱包 选择列表
                makeSelectDialog(
                    activity.triPartyWallets,
                    activity.pendingIndex,
                    TransferPartSelectListener(activity)
                )
            }
        }
    }

    private fun makeSelectDialog(
        triPartyWallets: List<WalletModel.TriPartyWallet>, pendingIndex: Int,
        positionSelectListener: WalletSelectDialog.PositionSelectListener
    ) {
        val bundle = Bundle()
        val walletList = triPartyWallets.map {
            // Each entry passes false as the last argument. The earlier choice travels on its own
            // under "last select key".
            WalletTriParty(it.logo, it.icon, it.remark, false)
        }
        bundle.putInt("last select key", pendingIndex)
        bundle.putParcelableArrayList("wallet list key", ArrayList(walletList))
        val walletSelectDialog = WalletSelectDialog()
        walletSelectDialog.arguments = bundle

        walletSelectDialog.positionSelect = positionSelectListener
        // The fragment tag is the same string as the list's bundle key.
        walletSelectDialog.show(activity.supportFragmentManager, "wallet list key")
    }

    private class TransferPartSelectListener(private val activity: WalletActivity) : WalletSelectDialog.PositionSelectListener {
        override fun onPositionSelected(position: Int) {
            activity.pendingIndex = position
            // The position indexes triPartyWallets directly, so it must lie within that list. When
            // transfer is null, only pendingIndex changes.
            activity.transfer?.tripPart = activity.triPartyWallets[position]
            // Row 1 is the transfer row when a user is set: WalletHandDataCoroutine adds
            // WalletCenter first and Transfer second. The "transfer" payload lets the adapter do a
            // partial rebind.
            activity.walletAdapter.notifyItemChanged(1, "transfer")
        }
    }

}
