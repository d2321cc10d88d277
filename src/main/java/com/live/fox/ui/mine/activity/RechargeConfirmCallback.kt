package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.ui.dialog.TipDialog
import com.live.fox.utils.FileUtils
import com.live.fox.utils.MoneyTextWatcher

class RechargeConfirmCallback(private val activity: RechargeNewActivity) : MoneyTextWatcher.AwardListener, TipDialog.TipDialogListener {

    /**
     * Confirming the dialog closes it first, then submits with 0 and null.
     */
    override fun onButtonClick(view: View, dialog: TipDialog) {
        dialog.dismiss()
        activity.submitRecharge(0, null)
    }

    /** The typed amount (digits with grouping commas): shows the gold it buys in the money text. */
    fun onAward(amount: String) {
        val value = amount.replace(",", "").toDoubleOrNull() ?: 0.0
        activity.moneyText?.text = FileUtils.formatAmount(value / activity.exchangeRatio())
    }
}
