package live.kotlin.code.ui.thai_lottery.live_room

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import com.live.fox.utils.ToastUtils

/**
 * Odds of the Thai live game (getLotteryPower "tgcp_live"), grouped by play method in the order
 * the server lists them. The groups go to the sheet's pages in tab order (see
 * SubTabSelectListener.PAGES): odds-grid pages get all options of their group, number-entry pages
 * the group's first option as their odds; the two three-digit odds also title the sub-tabs.
 */
class LotteryPowerCallback(private val dialog: ThaiLiveRoomDialog) :
    JsonCallback<List<GetLotteryPowerBean>>() {

    override fun onSuccess(code: Int, msg: String?, data: List<GetLotteryPowerBean>?) {
        if (code != 0 || data == null) {
            ToastUtils.show(msg)
            return
        }
        // groupBy keeps the order in which keys first appear. A bean with neither method nor type
        // falls into the "" group.
        val groups = data.groupBy { it.method ?: it.type ?: "" }.values.toList()
        // Flattened, PAGES reads 0, 2, 1, 3, 4, 5, and the n-th group goes to the n-th page of
        // that list.
        val pages = SubTabSelectListener.PAGES.flatMap { it.toList() }
        pages.forEachIndexed { order, page ->
            val group = groups.getOrNull(order) ?: return@forEachIndexed
            when (val fragment = dialog.fragments.getOrNull(page)) {
                is ThaiLotteryPowerFragment -> {
                    group.forEachIndexed { index, bean -> bean.index = index }
                    fragment.adapter.items.clear()
                    fragment.adapter.items.addAll(group)
                    fragment.adapter.notifyDataSetChanged()
                }
                is ThaiLotteryRoomFragment -> {
                    // group[0] always exists because groupBy never makes an empty group. Before
                    // the view exists, the odds are kept in odds; after that, they are shown at
                    // once.
                    if (fragment.view != null) fragment.showOdds(group[0]) else fragment.odds = group[0]
                }
            }
            if (page == 4) dialog.consistentOrderFirst = group[0].lines.toString()
            if (page == 5) dialog.consistentOrderSecond = group[0].lines.toString()
        }
    }
}
