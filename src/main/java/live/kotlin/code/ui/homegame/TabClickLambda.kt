/*
 * Routes a tap on a game-tab item to a wallet screen. The tag at the tapped position in the
 * current game tab's config list picks the transfer, recharge, withdraw or asset-record screen,
 * and any other code does nothing.
 */
package live.kotlin.code.ui.homegame

import android.content.Intent
import app.state.AppState
import app.state.UserConfig
import com.live.fox.common.CommonApp
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity
import config.AppFlags
import live.kotlin.code.ui.wallet.WalletActivity

class TabClickLambda(private val fragment: GameCentreFragment) : (Int, String) -> Unit {
    override fun invoke(position: Int, label: String) {
        val tabBean = CommonApp.tabInfos.getOrNull(CommonApp.gameTabIndex) as TabBean?
        val tagList = tabBean?.systemConfigTagList ?: return
        when (tagList[position].code) {
            "transfer" -> {
                // Google Play 版本需要检查 UserConfig.showHallTab 开关
                if (AppFlags.isForGooglePlay) {
                    // On that build, a transfer tap opens the wallet only when showHallTab is set
                    // and is ignored otherwise.
                    if (UserConfig.showHallTab) {
                        WalletActivity.WalletLauncher.start(fragment.requireActivity())
                    }
                } else {
                    WalletActivity.WalletLauncher.start(fragment.requireActivity())
                }
            }
            "recharge" -> RechargeNewActivity.RechargeLauncher.start(fragment.requireContext())
            "withdraw" -> {
                val activity = fragment.requireActivity()
                // AppState.isInnerJump is set to true before each of these two screens starts.
                AppState.isInnerJump = true
                activity.startActivity(Intent(activity, MoneyOutActivity::class.java))
            }

            "assetRecord" -> {
                val activity = fragment.activity
                AppState.isInnerJump = true
                activity!!.startActivity(Intent(activity, TransactionActivity::class.java))
            }
        }
    }
}
