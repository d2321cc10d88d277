/*
 * Handles a choice from the menu dialog. Codes 1 and 2 start the record or result screen with the
 * current game id under the extra "lottery type", and code 3 shows the how-to-play sheet for the
 * current game.
 */
package live.kotlin.code.ui.thai_lottery

import android.content.Intent

class MenuItemSelectCallback(
    private val activity: ThaiLotteryActivity
) : (Int) -> Unit {
    // 1: bet records, 2: lottery results, 3: how to play
    override fun invoke(actionType: Int) {
        // Any other code does nothing.
        when (actionType) {
            1 -> {
                Intent(activity, ThaiBetRecordActivity::class.java).apply {
                    putExtra("lottery type", activity.lotteryType.gameId)
                }.let {
                    activity.startActivity(it)
                }
            }
            2 -> {
                Intent(activity, ThaiLotteryResultActivity::class.java).apply {
                    putExtra("lottery type", activity.lotteryType.gameId)
                }.let {
                    activity.startActivity(it)
                }
            }
            3 -> {
                // Nothing is shown while currentGame is null.
                activity.currentGame?.let {
                    HowToPlayFragment(it).show(activity.supportFragmentManager, "how to play")
                }
            }
        }
    }
}
