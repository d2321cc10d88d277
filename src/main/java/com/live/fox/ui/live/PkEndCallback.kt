/*
 * Handles the PK end response, toasting the server message only when BaseRequest.isSuccess rejects
 * code and message.
 */
package com.live.fox.ui.live

import app.net2.BaseRequest
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils

class PkEndCallback : JsonCallback<String>() {
    override fun onSuccess(code: Int, message: String, data: String?) {
        if (!BaseRequest.isSuccess(code, message)) {
            ToastUtils.show(message)
        }
    }
}
