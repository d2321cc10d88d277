/*
 * Re-applies the activity's chosen preset amount to its money adapter whenever the watched field
 * holds text.
 */
package com.live.fox.ui.mine.activity

import android.text.Editable
import watcher.SimpleTextWatcher

class AmountInputWatcher(private val activity: RechargeNewActivity) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        val content: String = s.toString()
        if (content.isNotEmpty()) {

            // -1 means no preset is chosen; then, as with empty text, the adapter is left as it
            // is.
            if (activity.selectedMoneyIndex != -1) {
                activity.apply {
                    moneyAdapter?.selectedPosition = selectedMoneyIndex
                    moneyAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

}
