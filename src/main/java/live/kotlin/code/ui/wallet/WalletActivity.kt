/*
 * Shows the user's central balance and the third-party game wallets, and moves money into games.
 * onCreate wires the adapter callbacks to handler objects, registers for IM messages and starts
 * the data-loading suspend block. Balance results arrive through the companion functions, which
 * write into the shared wallets and triPartyWallets lists. They then refresh the matching adapter
 * rows, found by indexOfWallet. Type-12 IM messages update the gold balance when they concern the
 * current user.
 */
package live.kotlin.code.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.common.BaseActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.User
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.IMMessageListener
import com.live.fox.manager.UserManager
import com.live.fox.sync.ActivityDispatcher
import com.live.fox.sync.ContextContinuation
import com.live.fox.ui.live.ClickDispatcher
import com.live.fox.utils.StatusBarUtils
import live.kotlin.code.entity.TriPartyWalletBalance
import live.kotlin.code.entity.WalletBalance
import live.kotlin.code.entity.WalletModel
import app.net2.BaseRequest
import org.json.JSONObject
import app.state.AppState
import kotlin.coroutines.startCoroutine

class WalletActivity : BaseActivity(), IMMessageListener {
    /**
     * Compared with the uid in gold messages; while it is null, no message carrying a gold value
     * can pass the uid check.
     */
    var user: User? = null
    lateinit var walletList: RecyclerView
    var transfer: WalletModel.Transfer? = null
    var pendingIndex: Int = 0
    var pendingWallet: WalletModel.TriPartyWallet? = null
    /**
     * Rows in display order; indexOfWallet searches this list, and its indexes are passed straight
     * to notifyItemChanged.
     */
    val wallets: ArrayList<WalletModel> = ArrayList()
    /**
     * Updated in place by applyBalanceList; the changes reach the screen through the row that
     * indexOfWallet finds in wallets.
     */
    val triPartyWallets: ArrayList<WalletModel.TriPartyWallet> = ArrayList()
    val walletAdapter: WalletAdapter = WalletAdapter()
    var balances: List<WalletBalance> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        StatusBarUtils.setStatusBar(this, false)
        // Added here and removed in onDestroy, so messages are handled only while this activity
        // exists.
        AppIMManager.ins().addMessageListener(this)
        val back: ImageView = findViewById<ImageView>(R.id.title_back)
        back.setOnClickListener { view ->
            finish()
        }
        val submit: TextView = findViewById<TextView>(R.id.wallet_submit)
        submit.setOnClickListener(ClickDispatcher(this, 27))
        findViewById<TextView>(R.id.title_text).text = getString(com.live.bw.R.string.accountBalance)
        walletList = findViewById(R.id.wallet_list)
        // The callbacks are set before the loading block starts, so rows built from loaded data
        // already have handlers.
        walletAdapter.onCenterClick = WalletClickHandler(this)
        walletAdapter.onAmountChanged = SelectTriPartyLambda(this)
        walletAdapter.onTriPartyClick = WalletItemClickHandler(this)


        // Starts handData as a suspend block directly, with its continuation resumed through a
        // dispatcher tied to this activity.
        suspend { WalletHandDataCoroutine(this).handData() }.startCoroutine(
            ContextContinuation(ActivityDispatcher(this))
        )

        needRefresh = true
    }

    override fun onDestroy() {
        super.onDestroy()
        AppIMManager.ins().removeMessageReceivedListener(this)
    }

    override fun onMessageReceived(type: Int, message: String?) {
        // Any parse error from a malformed message is caught, and the message is then ignored.
        try {
            val json = if (message != null) JSONObject(message) else null
            if (type == 12) {
                // Missing fields fall back to -1 and -1.0; a null message gives null for both,
                // which fails the gold check.
                val notifyUid = json?.optLong("uid", -1L)
                val gold = json?.optDouble("goldCoin", -1.0)
                val mineUid = user?.uid
                if (notifyUid == mineUid && gold != null) {
                    UserManager.ins().user.goldCoin = gold
                    walletAdapter.updateCenterBalance(gold)
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Linear search for the first tri-party wallet whose name equals str, skipping rows of other
     * types. It returns 0 when nothing matches, so an unknown name maps to the first row.
     */
    fun indexOfWallet(str: String?): Int {
        wallets.forEachIndexed { i, wallet ->
            if (wallet is WalletModel.TriPartyWallet && str == wallet.name) {
                return i
            }
        }
        return 0
    }

    object WalletLauncher {
        fun start(activity: FragmentActivity) {
            // The global rankOpened flag is set before the screen is launched.
            AppState.rankOpened = true
            val intent = Intent(activity, WalletActivity::class.java)
            activity.startActivity(intent)
        }
    }

    companion object {
        @JvmField
        var needRefresh: Boolean = true

        @JvmStatic
        fun transferToGame(
            gameTransferType: Int,
            transferAmount: Long,
            wallet: WalletModel.TriPartyWallet,
            activity: WalletActivity
        ) {
            // Shows loading before the request; the result goes to TransferResultCallback with
            // this wallet, tagged "transfer".
            activity.showLoading()
            val name = wallet.name
            val callback: JsonCallback<TriPartyWalletBalance> = TransferResultCallback(activity, wallet)
            callback.urlTag = "transfer"
            val str: String = UrlBuilder.appendPath(StringBuilder(), "/center-client/center/game/transfer")
            val params = BaseRequest.buildParams()
            // gamePlatform is left out when the wallet has no name; the amount and transfer type
            // are sent as given.
            name?.let { params["gamePlatform"] = it }
            params["uid"] = UserManager.ins().user.uid
            params["transferAmount"] = transferAmount
            params["gameTransferType"] = gameTransferType
            val string2 = str
            BaseRequest.post("", string2, params, callback)

        }

        @JvmStatic
        fun onBalanceLoaded(
            activity: WalletActivity,
            wallet: WalletModel.TriPartyWallet,
            balance: TriPartyWalletBalance
        ) {
            // Looks the wallet up by name in wallets rather than writing to the passed object. An
            // unknown name gives index 0, which is only changed if that row is a tri-party wallet.
            val index = activity.indexOfWallet(wallet.name)
            val aWallet = activity.wallets[index]
            if (aWallet is WalletModel.TriPartyWallet) {
                aWallet.balance = balance.dsfBalance
                aWallet.resultStatus = balance.transferResult
            }
            // Same search as above, so the refreshed row is the one just updated.
            val walletIndex = activity.indexOfWallet(wallet.name)
            activity.walletAdapter.notifyItemChanged(walletIndex)
        }

        @JvmStatic
        fun applyBalanceList(activity: WalletActivity, walletBalanceList: List<WalletBalance>) {
            // Every balance is checked against every third-party wallet by platform name, so n
            // balances and m wallets take n×m comparisons, and a duplicated name updates every
            // wallet that has it.
            for (walletBalance in walletBalanceList) {
                for (tripartWallet in activity.triPartyWallets) {
                    if (walletBalance.gamePlatform == tripartWallet.name) {
                        tripartWallet.balance = walletBalance.balance
                        tripartWallet.msg = walletBalance.msg
                        tripartWallet.resultStatus = walletBalance.resultStatus
                        // The position comes from wallets, not triPartyWallets, because the
                        // adapter rows follow wallets.
                        val index = activity.indexOfWallet(tripartWallet.name)

                        activity.walletAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
