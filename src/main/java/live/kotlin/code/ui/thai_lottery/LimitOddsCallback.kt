/*
 * Handles the hot-number response for one odds entry. It appends one row to the fragment's item
 * list, either a notice or a hot-number grid, then copies that whole list into the fragment's
 * adapter and refreshes it. Non-null number lists with entries are also stored in one of the two
 * shared lists on LimitOddsFragment, chosen by the odds method.
 */
package live.kotlin.code.ui.thai_lottery

import com.live.fox.common.JsonCallback
import live.kotlin.code.entity.HotNumberModel
import live.kotlin.code.entity.SelectModel
import live.kotlin.code.entity.ThaiLotteryOdds

class LimitOddsCallback(
    private val fragment: LimitOddsFragment,
    private val odds: ThaiLotteryOdds
) : JsonCallback<List<String>>() {
    override fun onSuccess(code: Int, message: String?, list: List<String>?) {
        @Suppress("UNCHECKED_CAST") val data = list

        val items = fragment.items
        when {
            // With a failure code and no data, a row is added only if a message came back; code 0
            // with null data adds no row at all.
            code != 0 && data == null -> message?.let { items.add(HotNumberModel.EmptyOdds(message)) }
            code == 0 && data != null && data.isEmpty() -> {
                items.add(HotNumberModel.EmptyOdds(fragment.getString(com.live.bw.R.string.no_special_number)))
            }

            data != null -> {
                val hotNumber = data.map { SelectModel(it, false) }
                if (odds.method == "HS-SXYZ") {
                    LimitOddsFragment.hotNumbersSxyz.clear()
                    LimitOddsFragment.hotNumbersSxyz.addAll(data)
                } else {
                    LimitOddsFragment.hotNumbersOther.clear()
                    LimitOddsFragment.hotNumbersOther.addAll(data)
                }
                items.add(HotNumberModel.HotNumber(hotNumber))
            }
        }

        fragment.adapter.items.clear()
        fragment.adapter.items.addAll(items)
        // The whole data set is reported as changed, so added or removed rows are picked up
        // too.
        fragment.adapter.notifyDataSetChanged()
    }
}
