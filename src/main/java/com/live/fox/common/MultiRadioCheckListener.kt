/*
 * Routes RadioGroup check changes for several screens through one listener, where the kind code
 * given at construction decides how the untyped owner is cast and which branch runs. The main-tab
 * branch maps four buttons to tab codes. The two bet branches parse a multiplier from the checked
 * button's label, store it in BetSelectionManager, write it into every listed item and then
 * refresh. The remaining branches set a recharge card carrier or swap an odds list.
 */
package com.live.fox.common

import android.widget.RadioButton
import android.widget.RadioGroup
import com.live.fox.R
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment
import com.live.fox.ui.dialog.lottery.FCartDialogFragment
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.svga.BetSelectionManager
import com.live.fox.utils.LogUtils2
import helper.TabSwitchHelper
import live.kotlin.code.ui.thai_lottery.AfterOneFragment
import live.kotlin.code.ui.thai_lottery.AfterTwoFragment

/**
 * Handles radio group changes for several screens; [kind] selects which screen [owner] is.
 */
class MultiRadioCheckListener(private val owner: Any, private val kind: Int) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {

            MAIN_TAB -> {
                val main = owner as CommonMain
                TabSwitchHelper.onTabChanged()
                // The empty button selects no tab; it only logs when the user is logged in.
                if (checkedId == R.id.main_rb_empty) {
                    if (UserManager.isLogin(main)) {
                        LogUtils2.log("User is login")
                    }
                    return
                }
                // An empty tab list stops here, but button n still needs at least n entries
                // because tabList is indexed directly.
                if (main.tabList.size == 0) return
                when (checkedId) {
                    R.id.main_rb_one -> main.selectTab(
                        checkedId,
                        (main.tabList[0] as TabBean).code
                    )
                    R.id.main_rb_two -> main.selectTab(
                        checkedId,
                        (main.tabList[1] as TabBean).code
                    )
                    R.id.main_rb_three -> main.selectTab(
                        checkedId,
                        (main.tabList[2] as TabBean).code
                    )
                    R.id.main_rb_four -> main.selectTab(
                        checkedId,
                        (main.tabList[3] as TabBean).code
                    )
                }
            }

            CONFIRM_BET_MULTIPLE -> {
                val bottomSheetDialog = owner as ConfirmBetListDialogFragment
                // RadioGroup reports -1 when its check is cleared, which finds no view, so nothing
                // changes.
                if (group.findViewById<RadioButton?>(checkedId) != null) {
                    val radBtn = group.findViewById<RadioButton>(checkedId)
                    // The child index is stored; for example, the third button gives a
                    // selectionCount of 2.
                    BetSelectionManager.selectionCount = group.indexOfChild(radBtn)
                    // A label such as "5X" becomes 5, and any other non-numeric text makes toInt
                    // throw.
                    val mBeishu = radBtn.text.toString().replace("X", "").toInt()
                    BetSelectionManager.defaultMultiple = mBeishu
                    val items = bottomSheetDialog.betAdapter.data
                    for (item in items) {
                        item.mutiple = mBeishu
                        // The dialog's multiple is assigned inside the loop, so with no items it
                        // keeps its old value.
                        bottomSheetDialog.multiple = mBeishu
                    }
                    bottomSheetDialog.betAdapter.notifyDataSetChanged()
                    bottomSheetDialog.updateBetInfo()
                }

            }

            CART_MULTIPLE -> {
                val bottomSheetDialog = owner as FCartDialogFragment
                // If no child has checkedId, defaultMultiple keeps its earlier value, and that
                // value is still written to every cart item below.
                for (i in 0 until group.childCount) {
                    if (group.getChildAt(i).id == checkedId) {
                        val radioButton = group.getChildAt(i) as RadioButton
                        BetSelectionManager.selectionCount = i
                        BetSelectionManager.defaultMultiple =
                            radioButton.text.toString().replace("X", "").toInt()
                        break
                    }
                }
                val multiple = BetSelectionManager.defaultMultiple
                val items: MutableList<MinuteTabItem> = bottomSheetDialog.cartAdapter.data
                for (item in items) {
                    item.mutiple = multiple
                    bottomSheetDialog.multiple = multiple
                }
                bottomSheetDialog.cartAdapter.notifyDataSetChanged()
                bottomSheetDialog.updateBetInfo()
            }

            RECHARGE_CARRIER -> {
                val activity = owner as RechargeNewActivity
                when (checkedId) {
                    // Ids other than these three leave cardCarrier as it was.
                    R.id.ch1 -> activity.cardCarrier = "VIETTEL"
                    R.id.ch2 -> activity.cardCarrier = "MOBIFONE"
                    R.id.ch3 -> activity.cardCarrier = "VINAPHONE"
                }
            }
            AFTER_ONE_ODDS -> {
                val fragment = owner as AfterOneFragment
                val adapter = fragment.oddsAdapter
                // Any id other than the extra button selects the normal odds and clears special
                // mode.
                if (checkedId == R.id.extra_after_one) {
                    fragment.isSpecialMode = true
                    adapter.setData(fragment.specialOdds)
                } else {
                    fragment.isSpecialMode = false
                    adapter.setData(fragment.normalOdds)
                }
            }

            else -> {
                // Every kind not matched above, AFTER_TWO_ODDS included, reaches this branch and
                // casts the owner to AfterTwoFragment.
                val fragment = owner as AfterTwoFragment
                val adapter = fragment.adapter
                val isSpecial = checkedId == R.id.extra_after_two
                if (isSpecial) adapter.setData(fragment.extraOdds)
                else adapter.setData(fragment.firstPrizeOdds)
                fragment.isSpecialMode = isSpecial
            }
        }
    }

    /**
     * These are the values for kind; the owner passed in must be the type its branch casts to, or
     * a ClassCastException follows.
     */
    companion object {
        const val MAIN_TAB = 0
        const val CONFIRM_BET_MULTIPLE = 1
        const val CART_MULTIPLE = 2
        const val RECHARGE_CARRIER = 3
        const val AFTER_ONE_ODDS = 4
        const val AFTER_TWO_ODDS = 5
    }
}
