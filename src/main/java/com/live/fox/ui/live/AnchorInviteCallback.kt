/*
 * Handles the reply to the anchor re-invite request: the server message is toasted when the reply
 * is not a success, and the invite tip dialog closes either way.
 */
package com.live.fox.ui.live

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.LianMainInfoData
import com.live.fox.utils.ToastUtils
import app.net2.BaseRequest

class AnchorInviteCallback(private val dialog: com.live.fox.ui.live.InviteTipDialog) : JsonCallback<LianMainInfoData>() {

    override fun onSuccess(code: Int, msg: String, lianMainInfoData: LianMainInfoData?) {
        if (!BaseRequest.isSuccess(code, msg)) {
            ToastUtils.showMessage(msg)
        }
        dialog.dismiss()
    }

}
