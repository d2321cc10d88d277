/*
 * Confirms a recharge from a tip dialog. It closes the dialog, shows loading, and posts the
 * amounts and selected bank to the chosen channel's submit URL, with PayHtmlCallback handling the
 * reply.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.ui.dialog.TipDialog
import app.net2.BaseRequest

class RechargeConfirmListener(
    val activity: RechargeNewActivity, val trueRmb: Long, val sectionGold: Double
) : TipDialog.TipDialogListener {
    override fun onButtonClick(v: View, dialog: TipDialog) {
        dialog.dismiss()
        activity.showLoading()
        // channelPosition must point to a valid entry in dataList when the button is clicked.
        val url: String = activity.dataList[activity.channelPosition].submitUrl
        var bankId = activity.bankInfo.bank
        BaseRequest.post(
            "",
            url,
            BaseRequest.buildParams().apply {
                put("code", 1)
                put("trueRmb", trueRmb)
                put("sectionGold", sectionGold)
                put("supportBank", bankId)
            },
            PayHtmlCallback(activity)
        )
    }
}
