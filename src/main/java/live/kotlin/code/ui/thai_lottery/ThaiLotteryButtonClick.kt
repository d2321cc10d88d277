/*
 * One click listener class serves three buttons of the lottery screen, selected by the type given
 * at construction. Type 1 sends the current issue, game id and bet list to the confirmation panel
 * as BetConfirmData under the key "Issue number".
 */
package live.kotlin.code.ui.thai_lottery

import android.view.View
import androidx.core.os.bundleOf
import live.kotlin.code.entity.BetConfirmData
import util.AppUtils

class ThaiLotteryButtonClick(
    private val activity: ThaiLotteryActivity,
    private val type: Int
) : View.OnClickListener {

    // 0: refresh the bet list, 1: open the bet confirmation dialog, otherwise: open the menu
    override fun onClick(view: View?) {
        when (type) {
            0 -> activity.refreshBetList()
            1 -> {
                val empty = activity.emptyBet
                // The panel opens only when the click is not a rapid repeat, the panel is not
                // already added, and the list does not hold the emptyBet entry. A null emptyBet
                // skips that last check.
                if (!AppUtils.isFastClick() && !activity.betPanel.isAdded && (empty == null || !activity.betList.contains(empty))) {
                    activity.betPanel.arguments = bundleOf(
                        "Issue number" to BetConfirmData(
                            activity.currentExpect, activity.lotteryType.gameId, activity.betList
                        )
                    )
                    activity.betPanel.show(
                        activity.supportFragmentManager, "thai bet number dialog"
                    )
                }
            }
            else -> {
                // A fresh menu dialog is built on each click, and MenuItemSelectCallback receives
                // its choices.
                MenuItemSelectCallback(activity).let {
                    ThaiMenuDialog(it).show(activity.supportFragmentManager, "Thailand Menu Dialog")
                }
            }
        }
    }

}
