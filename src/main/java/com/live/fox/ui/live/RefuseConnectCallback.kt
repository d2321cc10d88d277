/*
 * Closes the invite tip dialog when the refuse-connect request returns, whatever its code or
 * message.
 */
package com.live.fox.ui.live

import com.live.fox.common.JsonCallback

class RefuseConnectCallback(private val dialog: com.live.fox.ui.live.InviteTipDialog) : JsonCallback<String>() {

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        dialog.dismiss()
    }
}
