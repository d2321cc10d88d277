/*
 * Puts bank account text on the clipboard when a view is tapped: mode 0 copies the card number and
 * any other mode copies the bank name. Both cases then show the same success toast.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.R
import com.live.fox.data.entity.BankInfo
import com.live.fox.utils.ClipboardUtils

/*
 * 复制交易账号
 */

class BankCopyListener(private val bankInfo: BankInfo, private val activity: RechargeNewActivity, private val mode: Int) : View.OnClickListener {
    /**
     * The mode is fixed when the listener is built, so each view needs its own instance with the
     * right mode.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                ClipboardUtils.copyToClipboard(bankInfo.cardNo)
                activity.showToastTip(true, activity.getString(R.string.copySuccess))
            }
            else -> {
                ClipboardUtils.copyToClipboard(bankInfo.bankName)
                activity.showToastTip(true, activity.getString(R.string.copySuccess))
            }
        }
    }
}
