/*
 * Runs the recharge once the user accepts the confirm dialog, using the amount and original coin
 * value captured when the listener was made; the dialog closes first.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.ui.dialog.TipDialog

class ConfirmClickListener(private val activity: RechargeNewActivity, private val originalGoldCoin: String, private val amount: Long) : TipDialog.TipDialogListener {

    override fun onButtonClick(v: View, popup: TipDialog) {
        activity.apply {
            popup.dismiss()
            confirmRecharge(amount, originalGoldCoin)
        }

    }
}
