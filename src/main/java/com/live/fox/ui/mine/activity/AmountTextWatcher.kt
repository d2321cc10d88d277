/*
 * After each edit that leaves text in the field, marks the activity's selected preset in the money
 * adapter again and redraws it.
 */
package com.live.fox.ui.mine.activity

import android.text.Editable
import watcher.SimpleTextWatcher

class AmountTextWatcher(private val activity: RechargeNewActivity) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        val content: String = s.toString()
        if (content.isNotEmpty()) {

            // No redraw happens when no preset is chosen (index -1) or the field is empty.
            if (activity.selectedMoneyIndex != -1) {
                activity.apply {
                    moneyAdapter?.selectedPosition = selectedMoneyIndex
                    moneyAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

}
