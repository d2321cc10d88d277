/*
 * Removes a number bet by matching its identifier rather than its position, then clears any
 * hot-number selection for special odds and hands the adapter the updated list.
 */
package live.kotlin.code.ui.thai_lottery

import live.kotlin.code.entity.ThaiBetModel

class BetNumberRemoveCallback(
    private val activity: ThaiLotteryActivity
) : (ThaiBetModel.ThaiBetNumberData) -> Unit {

    override fun invoke(data: ThaiBetModel.ThaiBetNumberData) {
        val id = data.identifier
        val items = activity.betList as MutableList<ThaiBetModel>
        var item: ThaiBetModel.ThaiBetNumberData? = null
        // Every entry must be a ThaiBetNumberData for the cast to succeed; when several entries
        // share the identifier, the last one wins.
        items.forEach {
            val number = it as ThaiBetModel.ThaiBetNumberData
            if (number.identifier == id) {
                item = number
            }
        }
        // With no match nothing is removed, but the adapter is still given the list.
        item?.let {
            items.remove(it)
            if (it.odds.isSpecial) {
                activity.clearHotNumberSelection(it)
            }
        }
        activity.betAdapter.setItems(items)
    }
}
