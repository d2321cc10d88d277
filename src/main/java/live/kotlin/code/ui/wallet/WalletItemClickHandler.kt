/*
 * Handles clicks inside one tri-party wallet row. Every click is ignored while the activity is
 * loading. The transfer id opens GameCoinChangeDialog with the user's gold coin and the row's
 * wallet, and a submitted amount goes on to ConfirmTransferAction. The refresh id shows loading
 * and asks getBalance for that row's platform. PlatformBalanceCallback then writes the returned
 * balance and status into the matching row and rebinds it.
 */
package live.kotlin.code.ui.wallet

import android.os.Bundle
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.GameCoinChangeDialog
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WalletBalance
import live.kotlin.code.entity.WalletModel
import app.net2.BaseRequest
import http.Response2

internal class WalletItemClickHandler(private val activity: WalletActivity) :
    (WalletModel.TriPartyWallet, Int) -> Unit {

    /**
     * 单个钱包列表 动作 监听 三方
     *
     */
    override fun invoke(tripart: WalletModel.TriPartyWallet, clickId: Int) {
        // This keeps a second click from starting another dialog or request while one is still
        // running.
        if (activity.isLoading()) {
            return
        }
        when (clickId) {
            R.id.wallet_tri_party_transfer -> {
                // With no user set, the transfer dialog is not opened.
                activity.user?.let { user ->
                    val goldCoin = user.goldCoin
                    GameCoinChangeDialog().apply {
                        arguments = Bundle().apply {
                            putDouble("gamecoin", goldCoin)
                            putParcelable("bean", tripart)
                        }
                        listener = object : GameCoinChangeDialog.TransferListener {
                            override fun submit(type: Int, num: Long) {
                                // The type and num picked in the dialog are passed on unchanged,
                                // together with the row's wallet.
                                ConfirmTransferAction(type, num, tripart, this@WalletItemClickHandler.activity).invoke()
                            }
                        }

                    }.show(activity.supportFragmentManager, "dialogFragment")
                }
            }

            // The swap arrow switches the top row's direction, which ClickDispatcher action 27 reads.
            R.id.wallet_transfer_change -> WalletActivity.needRefresh = !WalletActivity.needRefresh

            R.id.wallet_tri_party_refresh -> {
                activity.showLoading()
                val tripartyName = tripart.name
                val callback = PlatformBalanceCallback(activity)
                val url = UrlBuilder.buildUrl(StringBuilder(), "/center-client/center/game/getBalance")
                val params = BaseRequest.buildParams()
                // When the wallet has no name, gamePlatform is left out of the request.
                tripartyName?.let { params["gamePlatform"] = it }
                params["uid"] = UserManager.getGlobleInstance().getUser().uid
                BaseRequest.post("", url, params, callback)
            }
        }
    }

    private class PlatformBalanceCallback(private val activity: WalletActivity) : JsonCallback<MutableList<WalletBalance?>>() {

        override fun onSuccess(
            code: Int,
            message: String?,
            data: MutableList<WalletBalance?>?
        ) {
            val jSONArray = data
            // Loading ends before any checks, so it also ends when the server returns an error
            // code or an empty list.
            activity.hideLoading()
            if (code != 0 || jSONArray.isNullOrEmpty()) {
                ToastUtils.show(message)
                return
            }
            // Only the first entry is used, and a null entry changes nothing.
            jSONArray[0]?.let {
                // The returned gamePlatform gives the row's position in wallets. Example: if it
                // maps to 4, row 4 gets the new balance and status and is rebound. If the row
                // there is not a TriPartyWallet, it keeps its data but is still rebound.
                val index = activity.indexOfWallet(it.gamePlatform)
                (activity.wallets[index] as? WalletModel.TriPartyWallet)?.apply {
                    this.balance = it.balance
                    this.resultStatus = it.resultStatus
                }
                activity.walletAdapter.notifyItemChanged(index)
            }
        }

        override fun onError(response: Response2<MutableList<WalletBalance?>>) {
            super.onError(response)
            // A failed request ends the loading too, so later clicks are taken again.
            activity.hideLoading()
        }

    }

}
