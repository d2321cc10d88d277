/*
 * Handles two controls of ThaiLiveRoomDialog, chosen by the action code. Action 0 opens the chip
 * picker. Any other code gathers the picks from every page into the dialog's betList and mirrors
 * them into the shared BetSelectionManager as MinuteTabItem entries. If there is at least one bet
 * and the balance check passes, it opens the bet confirmation dialog. Picks are gathered only
 * while checkBettingClosed() returns false.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.view.View
import com.live.bw.R
import com.live.fox.data.entity.LotteryBetEntity
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment
import com.live.fox.ui.dialog.ChipsDialogFragment
import com.live.fox.ui.login.LoginActionDispatcher
import com.live.fox.ui.svga.BetSelectionManager
import live.kotlin.code.dialog.DismissListener
import kotlin.random.Random
import util.AppUtils

class ThaiRoomChipsBetListener(
    private val dialog: ThaiLiveRoomDialog,
    private val action: Int
) : View.OnClickListener {

    /**
     * Matches the 0 that ThaiLiveRoomDialog passes for the chip background; every other code takes
     * the bet branch.
     */
    private val CHIPS_ACTION: Int = 0

    override fun onClick(view: View?) {
        when (action) {
            CHIPS_ACTION -> if (!AppUtils.isFastClick()) {
                val chipsDialogFragment =
                    ChipsDialogFragment.newInstance(4)
                chipsDialogFragment.setDismissListener(DismissListener(dialog, 1))
                chipsDialogFragment.show(
                    dialog.requireActivity().supportFragmentManager,
                    "ChipsDialogFragment"
                )
            }

            else -> if (!dialog.checkBettingClosed()) {
                // Both lists are cleared first, so each tap rebuilds the bets from the pages'
                // current state instead of appending to an earlier list.
                dialog.betList.clear()
                BetSelectionManager.BetSelectionManagerHolder.instance.clearSelection()
                for (fragment in dialog.fragments) {
                    if (fragment is ThaiLotteryPowerFragment) {
                        dialog.betList.addAll(fragment.powerList)
                    }
                    // Room pages hold plain text picks, so each adapter row becomes a new bean
                    // that copies the page's shared odds bean and uses the row text as both detail
                    // name and number.
                    if (fragment is ThaiLotteryRoomFragment) {
                        val beans = mutableListOf<GetLotteryPowerBean>()
                        for ((index, item) in fragment.adapter.items.withIndex()) {
                            val bean = GetLotteryPowerBean()
                            val src: GetLotteryPowerBean = fragment.odds
                            bean.method = src.method
                            bean.createTime = src.createTime
                            bean.playName = src.playName
                            bean.lottery = src.lottery
                            // Ids are built per row as src.id × drawMode × index plus a random
                            // value from index×10 up to 9998; for example id 7, drawMode 2 and
                            // index 3 give 42 plus 30..9998, and row 0 gets only the random part.
                            bean.id = (src.id * fragment.drawMode * index + Random.nextInt(
                                index * 10,
                                9999
                            ))
                            bean.lines = src.lines
                            bean.type = src.type
                            bean.lotteryType = src.lotteryType
                            bean.customType = src.customType
                            bean.customDetailName = item.text
                            bean.customDisplayName = src.customDisplayName
                            bean.num = item.text
                            beans.add(bean)
                        }
                        dialog.betList.addAll(beans)
                    }
                }
                // Every bet becomes a MinuteTabItem in the shared selection manager; its id and
                // chineseTitle are the fields ThaiLiveRoomDialog.onMinuteTabSelected matches on.
                dialog.betList.forEach {
                    val item = MinuteTabItem().apply {
                        id = it.id.toString()
                        title = it.customDetailName
                        odds = it.lines
                        type = it.type
                        type_text = it.method
                        // Shows customType alone, or customType-customDisplayName when a display
                        // name is present.
                        type_text_show = if (it.customDisplayName.isNullOrEmpty()) {
                            it.customType
                        } else "${it.customType}-${it.customDisplayName}"
                        chineseTitle = it.num
                        lotteryType = it.lotteryType
                    }
                    BetSelectionManager.BetSelectionManagerHolder.instance.select(item)
                }
                // An empty list shows the bet_item_less tip instead; a failed balance check or a
                // null game opens nothing.
                if (!dialog.betList.isEmpty()) {
                    if (dialog.checkBalance()) {
                        dialog.game?.let { gameItem ->
                            val lotteryBetEntity = LotteryBetEntity().apply {
                                setEnterForm(2)
                                setChips(gameItem)
                                setLiveId(gameItem.liveRoomId)
                                setThreeMinute(true)
                            }
                            val it = ConfirmBetListDialogFragment.newInstance(lotteryBetEntity)
                            it.listener = LoginActionDispatcher(dialog, 24)
                            if (!it.isAdded) {
                                it.show(
                                    dialog.requireActivity().supportFragmentManager,
                                    "Thai_LiveRoom_Dialog"
                                )
                            }
                        }
                    }
                } else {
                    dialog.showToastTip(
                        false, dialog.getString(
                            R.string.bet_item_less
                        )
                    )
                }
            }
        }
    }
}
