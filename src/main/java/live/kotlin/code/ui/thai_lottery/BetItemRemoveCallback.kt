/*
 * Removes the bet at a given position from the activity's bet list and updates the display,
 * clearing any hot-number selection tied to special odds.
 */
package live.kotlin.code.ui.thai_lottery

import live.kotlin.code.entity.ThaiBetModel

class BetItemRemoveCallback(
    private val activity: ThaiLotteryActivity
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val remove = activity.betList[index]
        if (remove is ThaiBetModel.ThaiBetNumberData) {
            if (remove.odds.isSpecial) {
                activity.clearHotNumberSelection(remove)
            }
        }
        activity.betList.removeAt(index)
        // An emptied list goes through refreshBetList instead of only handing the adapter the
        // shorter list.
        if (activity.betList.isEmpty()) {
            activity.refreshBetList()
        } else {
            activity.betAdapter.setItems(activity.betList)
        }
    }
}
