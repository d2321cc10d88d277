/*
 * Refreshes the dialog's gold balance whenever a user update is emitted, unless a spin is playing.
 * The emitted user is ignored; the balance comes from the global user data. The raw goldCoin is
 * stored in the view model, and its integer part, formatted by FileUtils, is passed to
 * bindBalance.k.
 */
package live.kotlin.code.dialog

import com.live.fox.data.entity.User
import com.live.fox.utils.FileUtils
import update.UpdateState

class UserGoldCoinObserver(private val dialog: BigSpinDialog) : (User) -> Unit {

    override fun invoke(it: User) {
        // isPlaySpin is set by both win observers, so the displayed balance does not change during
        // a spin. If the global user is null, nothing changes.
        if (!dialog.mViewmodel.isPlaySpin) {
            // 余额取自全局用户数据
            UpdateState.userLiveData.value?.let { user ->
                dialog.mViewmodel.curGoldCoin = user.goldCoin
                dialog.mViewmodel.bindBalance.k(
                    FileUtils.getIntegerPart(
                        FileUtils.westMoney(user.goldCoin)
                    )
                )
            }
        }
    }
}
