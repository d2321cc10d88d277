/*
 * Handles the recharge and draw-result controls of ThaiLiveRoomDialog by action code: 0 opens the
 * recharge screen and ignores fast repeated taps, and any other code opens LotteryResultDialog
 * with the game's name and chinese title under the LiveRoomLotteryResult key.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.view.View
import com.live.fox.ui.mine.activity.RechargeNewActivity
import app.support.ApiConfig
import live.kotlin.code.entity.LotteryResultParams
import live.kotlin.code.ui.dialog.LotteryResultDialog
import util.AppUtils

class ThaiRoomRechargeResultListener(
    private val dialog: ThaiLiveRoomDialog,
    private val action: Int
) : View.OnClickListener {

    private val RECHARGE_ACTION = 0

    override fun onClick(view: View?) {
        when (action) {
            RECHARGE_ACTION -> if (!AppUtils.isFastClick()) {
                RechargeNewActivity.start(dialog.requireContext())
            }
            else -> {
                // Nothing opens while the game is null; the result dialog goes on the activity's
                // fragment manager, not as a child of the room dialog.
                dialog.game?.let {
                    val params = LotteryResultParams(it.name, it.chinese)
                    val dialogFragment = LotteryResultDialog()
                    dialogFragment.setArguments(
                        ApiConfig.buildBundle(
                            Pair("LiveRoomLotteryResult", params)
                        )
                    )
                    dialogFragment.show(
                        dialog.requireActivity().supportFragmentManager,
                        "LiveRoomLotteryResultTAG"
                    )
                }
            }
        }
    }
}
