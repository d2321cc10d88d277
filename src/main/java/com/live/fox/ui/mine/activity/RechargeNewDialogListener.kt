/*
 * Handles the buttons of the recharge dialog by the mode given at construction. Mode 1 copies the
 * user's uid and shows a toast. Modes 2 and 3 close the dialog and clear the amount input. Mode 0
 * and any unlisted mode only close the dialog.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.R
import com.live.fox.utils.ClipboardUtils

/*
 * 充值弹窗
 */
class RechargeNewDialogListener(
    private val activity: RechargeNewActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.dialog!!.dismiss()
            }

            1 -> {
                // Concatenating with an empty string turns the uid into text. The user must be
                // non-null here.
                ClipboardUtils.copyToClipboard("" + activity.user!!.uid)
                activity.showToastTip(true, activity.getString(R.string.copySuccess))
            }

            2 -> {
                activity.dialog!!.dismiss()
                activity.amountInput!!.setText(null)
            }

            3 -> {
                activity.dialog!!.dismiss()
                activity.amountInput!!.setText(null)
            }

            else -> {
                activity.dialog!!.dismiss()
            }
        }
    }
}
