/*
 * Handles the reply to a LianMai invite sent from LianMaiInviteSureDialog: on success it shows the
 * send_invert_tip string, on failure the server message, and the dialog closes in both cases.
 */
package com.live.fox.ui.live

import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.LianMainInfoData
import com.live.fox.utils.ToastUtils
import app.net2.BaseRequest

class InviteSureCallback(private val dialog: LianMaiInviteSureDialog) : JsonCallback<LianMainInfoData>() {

    override fun onSuccess(code: Int, msg: String?, lianMainInfoData: LianMainInfoData?) {
        if (BaseRequest.isSuccess(code, msg)) {
            val tip = dialog.getString(R.string.send_invert_tip)
            ToastUtils.showSuccess(tip)
        } else {
            ToastUtils.showMessage(msg)
        }

        dialog.dismiss()
    }

}
