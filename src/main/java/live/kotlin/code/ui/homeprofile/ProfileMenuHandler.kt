/*
 * Turns a tapped profile menu code into a navigation action on the profile fragment. It is a
 * function object, so it can be passed wherever a (String) -> Unit click handler is expected. Many
 * branches set AppState.rankOpened to true and then start an activity from the fragment's host
 * activity. Branches that need the user read fragment.user and do nothing when it is null, except
 * "proxy", which reads UserManager. The "recovery" branch posts a request whose reply goes to
 * BackAllCoinCallback, and unknown codes are ignored by the empty else branch.
 */
package live.kotlin.code.ui.homeprofile

import android.content.Intent
import android.text.TextUtils
import config.AppFlags
import com.live.bw.R
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.manager.UserManager
import com.live.fox.ui.mine.activity.AncListActivity
import com.live.fox.ui.mine.activity.GameRecordActivity
import com.live.fox.ui.mine.activity.LiveProfitActivity
import com.live.fox.ui.mine.activity.MyFansActivity
import com.live.fox.ui.mine.activity.MyFollowActivity
import com.live.fox.ui.mine.activity.MyPronActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.mine.activity.SettingActivity
import com.live.fox.ui.mine.activity.ShareActivity
import com.live.fox.ui.mine.activity.ShopActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.mine.activity.UserDetailActivity
import com.live.fox.ui.mine.activity.ZblbActivity
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity
import com.live.fox.ui.mine.activity.noble.MyNoble2Activity
import com.live.fox.ui.mine.activity.noble.NobleActivity
import com.live.fox.ui.usdthome.agent.AgentActivity
import com.live.fox.ui.usdthome.agent.UserAgentActivity
import live.kotlin.code.activity.MessageCenterActivity
import live.kotlin.code.activity.UserInfoEditActivity
import live.kotlin.code.ui.wallet.WalletActivity
import app.net2.BaseRequest
import app.state.AppState
import app.state.UserConfig
import util.AppUtils

/**
 * Opens the page that belongs to the tapped profile menu code.
 */
class ProfileMenuHandler(private val fragment: ProfileFragment) : (String) -> Unit {

    /**
     * Codes are matched exactly and are case-sensitive. requireActivity() throws
     * IllegalStateException when the fragment is not attached, so this should only run while the
     * fragment is attached to its activity.
     */
    override fun invoke(code: String) {
        when (code) {
            "profile" -> {
                val user = fragment.user
                if (user != null) {
                    // Skipped when no user is loaded.
                    val context = fragment.requireActivity()
                    context.startActivity(Intent(context, UserInfoEditActivity::class.java))
                }
            }
            "follow" -> {
                val context = fragment.requireActivity()
                // This handler only ever sets rankOpened to true and never resets it.
                AppState.rankOpened = true
                context.startActivity(Intent(context, MyFollowActivity::class.java))
            }
            "share" -> {
                // Google Play builds open Share only when UserConfig.showHallTab is true, and
                // every other build opens it unconditionally. For example, isForGooglePlay true
                // with showHallTab false falls into the empty middle branch.
                when {
                    AppFlags.isForGooglePlay && UserConfig.showHallTab -> {
                        val context = fragment.requireActivity()
                        AppState.rankOpened = true
                        context.startActivity(Intent(context, ShareActivity::class.java))
                    }
                    AppFlags.isForGooglePlay -> {
                        // Google Play build with the flag off: nothing opens
                    }
                    else -> {
                        val context = fragment.requireActivity()
                        AppState.rankOpened = true
                        context.startActivity(Intent(context, ShareActivity::class.java))
                    }
                }
            }
            "recovery" -> {
                val backAllCoinText = fragment.getString(R.string.huishoushou)
                // The progress dialog opens before the request is built.
                // BackAllCoinCallback.onSuccess dismisses it when the reply arrives.
                fragment.showDialog(backAllCoinText, true, false)
                fragment.user?.let { user ->
                    val callback = BackAllCoinCallback(fragment)
                    // UrlBuilder.buildUrl appends the endpoint path to a fresh StringBuilder. The
                    // posted parameters carry only the user's uid.
                    val url = UrlBuilder.buildUrl(StringBuilder(), "/center-client/center/game/backAllCoin")
                    BaseRequest.post("", url, BaseRequest.buildParams().apply {
                        put("uid", user.uid)
                    }, callback)
                }
            }
            "recharge" -> {
                // Recharge goes through its activity's own launcher and leaves rankOpened
                // untouched.
                RechargeNewActivity.RechargeLauncher.start(fragment.requireActivity())
            }
            "balance" -> {
                // This uses the same build gating as the "share" branch, but opens the wallet
                // through WalletActivity's launcher.
                when {
                    AppFlags.isForGooglePlay && UserConfig.showHallTab -> {
                        WalletActivity.WalletLauncher.start(fragment.requireActivity())
                    }
                    AppFlags.isForGooglePlay -> {
                        // Google Play build with the flag off: nothing opens
                    }
                    else -> {
                        WalletActivity.WalletLauncher.start(fragment.requireActivity())
                    }
                }
            }
            "income" -> {
                val context = fragment.requireActivity()
                AppState.rankOpened = true
                context.startActivity(Intent(context, LiveProfitActivity::class.java))
            }
            "withdraw" -> {
                val context = fragment.requireActivity()
                AppState.rankOpened = true
                context.startActivity(Intent(context, MoneyOutActivity::class.java))
            }
            "message" -> {
                val context = fragment.requireActivity()
                // The message center opens without setting rankOpened.
                context.startActivity(Intent(context, MessageCenterActivity::class.java))
            }
            "assetRecord" -> {
                val context = fragment.requireActivity()
                AppState.rankOpened = true
                context.startActivity(Intent(context, TransactionActivity::class.java))
            }
            "gameReport" -> {
                // Game records are opened for the current user, whose uid is passed as the "uid"
                // extra. Nothing opens when no user is loaded.
                fragment.user?.let { user ->
                    val context = fragment.requireActivity()
                    AppState.rankOpened = true
                    val intent = Intent(context, GameRecordActivity::class.java)
                    intent.putExtra("uid", user.uid)
                    context.startActivity(intent)
                }
            }
            "userInfo" -> {
                val user = fragment.user
                if (user != null) {
                    // The uid is handed straight to UserDetailActivity.start instead of going into
                    // an Intent extra here.
                    UserDetailActivity.start(fragment.requireActivity(), user.uid)
                }
            }
            "anchorManage" -> {
                val user = fragment.user
                if (user != null) {
                    // Family managers open AncListActivity and all other users open ZblbActivity.
                    // Both receive the uid as the "uid" extra and both set rankOpened first.
                    if (user.isFamilyManager) {
                        val context = fragment.requireActivity()
                        AppState.rankOpened = true
                        val intent = Intent(context, AncListActivity::class.java)
                        intent.putExtra("uid", user.uid)
                        context.startActivity(intent)
                    } else {
                        val context = fragment.requireActivity()
                        AppState.rankOpened = true
                        val intent = Intent(context, ZblbActivity::class.java)
                        intent.putExtra("uid", user.uid)
                        context.startActivity(intent)
                    }
                }
            }
            "prop" -> {
                val context = fragment.requireActivity()
                AppState.rankOpened = true
                context.startActivity(Intent(context, MyPronActivity::class.java))
            }
            "systemConfig" -> {
                val context = fragment.requireActivity()
                AppState.rankOpened = true
                context.startActivity(Intent(context, SettingActivity::class.java))
            }
            "buy" -> {
                // The shop opens through ShopActivity.start and does not set rankOpened.
                ShopActivity.start(fragment.requireActivity())
            }
            "fans" -> {
                val context = fragment.requireActivity()
                AppState.rankOpened = true
                context.startActivity(Intent(context, MyFansActivity::class.java))
            }
            "about" -> {
                AppUtils.openUrl(
                    fragment.requireActivity(),
                    if (UserConfig.baseInfo != null && !TextUtils.isEmpty(UserConfig.baseInfo?.floorUrl)) {
                        UserConfig.baseInfo?.floorUrl
                    } else ""
                )
            }
            "myVip" -> {
                val activity = fragment.requireActivity()
                AppState.rankOpened = true
                activity.startActivity(Intent(activity, MyNoble2Activity::class.java))
            }
            "proxy" -> {
                // proxyStatus 1 opens UserAgentActivity and any other value opens AgentActivity.
                // Both are started through the fragment rather than its activity.
                if (UserManager.getInstance().user.proxyStatus == 1) {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), UserAgentActivity::class.java)
                    )
                } else {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), AgentActivity::class.java)
                    )
                }
            }
            "vipLevel" -> {
                val activity = fragment.requireActivity()
                AppState.rankOpened = true
                // "vipLevel" opens NobleActivity, while "myVip" opens MyNoble2Activity.
                activity.startActivity(Intent(activity, NobleActivity::class.java))
            }
            else -> {
            }
        }
    }
}
