/*
 * Loads the wallet screen in two steps that run one after the other. Each step wraps a
 * callback-based request in suspendCoroutine through a ContinuationResumer. The first step builds
 * the rows from the platform list. The second stores all balances in activity.balances. Both steps
 * read and write shared activity state: user, wallets, triPartyWallets, transfer, pendingIndex and
 * balances. applyBalanceList merges the balances into the rows only after both steps report true.
 */
package live.kotlin.code.ui.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.manager.UserManager
import com.live.fox.sync.ContinuationResumer
import com.live.fox.utils.NumberUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.okgo.OkGoRequests
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import live.kotlin.code.entity.WalletBalance
import live.kotlin.code.entity.WalletModel
import app.net2.BaseRequest

internal class WalletHandDataCoroutine(private val activity: WalletActivity) {

    suspend fun handData() {

        // handData stays suspended until a callback resumes the continuation. An exception thrown
        // synchronously inside invoke is passed back, so handData throws it.
        val resoult1 = suspendCoroutine<Boolean> {
            try {
                LoadPlatformsAction(activity).invoke(ContinuationResumer(it))
            } catch (e: Exception) {
                it.resumeWithException(e)
            }
        }

        // This starts only after the platform step has resumed, and it runs whether that step
        // returned true or false.
        val resoult2 = suspendCoroutine<Boolean> {
            try {
                FetchAllBalancesAction(activity).invoke(ContinuationResumer(it))
            } catch (e: Exception) {
                it.resumeWithException(e)
            }
        }

        // If either step fails, the rows stay as the platform step left them, without merged
        // balances.
        if (resoult1 == true && resoult2 == true) {
            WalletActivity.applyBalanceList(activity, activity.balances)
        }

    }

    private class LoadPlatformsAction(private val activity: WalletActivity) :
        (ContinuationResumer<Boolean>) -> Unit {

        override fun invoke(it: ContinuationResumer<Boolean>) {
            activity.user = UserManager.getGlobleInstance().fetchUser(false)
            val recycleView = activity.walletList
            recycleView.layoutManager = LinearLayoutManager(activity)
            recycleView.adapter = activity.walletAdapter
            // With a user, the WalletCenter row with the formatted gold coin is added first. This
            // makes it position 0.
            activity.user?.let { user ->
                activity.wallets.add(WalletModel.WalletCenter(NumberUtils.formatMoney(user.goldCoin)))
            }
            val callback = PlatformListCallback(it, activity)
            val url = UrlBuilder.buildUrl(StringBuilder(), "/center-client/center/game/gamePlatforms")
            val params = BaseRequest.buildParams()
            params["label"] = 1
            val user = UserManager.getGlobleInstance().getUser()
            // Without a user, uid 0 is sent.
            params["uid"] = user?.uid ?: 0L
            // This request goes through OkGo with headers from BaseRequest.buildHeaders, not
            // through BaseRequest.post.
            OkGoRequests.addHeaders(OkGoRequests.post(url, params), BaseRequest.buildHeaders())
                .execute(callback)
        }

        private class PlatformListCallback(
            private val resumer: ContinuationResumer<Boolean>,
            private val activity: WalletActivity
        ) : JsonCallback<MutableList<WalletModel.TriPartyWallet>>() {

            override fun onError(response: http.Response2<MutableList<WalletModel.TriPartyWallet>>?) {
                super.onError(response)
                // super.onError runs before the step reports false.
                resumer.resume(false)
            }

            override fun onSuccess(
                code: Int,
                message: String?,
                data: MutableList<WalletModel.TriPartyWallet>?
            ) {
                // A non-zero code or an empty list shows a toast and resumes with false.
                val jSONArray = data

                if (code != 0 || jSONArray.isNullOrEmpty()) {
                    ToastUtils.show(message)
                    resumer.resume(false)
                    return
                }
                // The transfer row starts on the platform at pendingIndex in the new list. That
                // index must be smaller than the list size, or this throws.
                activity.transfer = activity.user?.let {
                    WalletModel.Transfer(
                        NumberUtils.formatMoney(it.goldCoin),
                        true,
                        jSONArray[activity.pendingIndex]
                    )
                }
                // Rows are appended in this order: Transfer (only with a user), Tips, each
                // platform, then the fold row. Example: starting from an empty wallets list, with
                // a user and 3 platforms, this gives [WalletCenter, Transfer, Tips, P0, P1, P2,
                // SingleFun].
                activity.wallets += mutableListOf<WalletModel>().apply {
                    activity.transfer?.let {
                        add(it)
                    }
                    add(WalletModel.Tips(activity.getString(R.string.wallet_transfer_tip_unit)))
                    // The platforms are appended to triPartyWallets as well. Later picks in
                    // WalletClickHandler index that list by position.
                    addAll(activity.triPartyWallets.apply {
                        addAll(jSONArray)
                    })
                    add(WalletModel.SingleFun(false, activity.getString(R.string.fold)))
                }
                // The adapter's models are replaced by the contents of wallets, and the whole list
                // is redrawn.
                activity.walletAdapter.run { models.clear(); models.addAll(activity.wallets); notifyDataSetChanged() }
                // The submit button becomes visible only after the rows load successfully.
                activity.findViewById<TextView>(com.live.fox.R.id.wallet_submit).visibility = View.VISIBLE
                resumer.resume(true)
            }

        }

    }

    private class FetchAllBalancesAction(
        private val activity: WalletActivity
    ) : (ContinuationResumer<Boolean>) -> Unit {

        override fun invoke(t: ContinuationResumer<Boolean>) {
            val callback = AllBalancesCallback(t, activity)
            val url = UrlBuilder.buildUrl(StringBuilder(), "/center-client/center/game/getBalance")
            val params = BaseRequest.buildParams()
            params["gamePlatform"] = ""
            params["uid"] = UserManager.getGlobleInstance().getUser().uid
            BaseRequest.post("", url, params, callback)
        }

        private class AllBalancesCallback(
            private val resumer: ContinuationResumer<Boolean>,
            private val activity: WalletActivity
        ) : JsonCallback<MutableList<WalletBalance>>() {

            override fun onError(response: http.Response2<MutableList<WalletBalance>>?) {
                super.onError(response)
                resumer.resume(false)
            }

            override fun onSuccess(
                code: Int,
                message: String?,
                data: MutableList<WalletBalance>?
            ) {
                val jSONArray = data
                // A non-zero code shows the server message. An empty list reports false without a
                // toast.
                if (code != 0) {
                    ToastUtils.show(message)
                    resumer.resume(false)
                    return
                }
                // An error code or empty list resumes the continuation with false.
                if (jSONArray.isNullOrEmpty()) {
                    resumer.resume(false)
                    return
                }
                // The list is kept for applyBalanceList, which handData calls once both steps
                // return true.
                activity.balances = jSONArray
                resumer.resume(true)
            }

        }

    }

}
