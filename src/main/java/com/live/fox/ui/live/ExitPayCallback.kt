/*
 * Closes the LianmaiPayDialog after an exit reply whatever the outcome, first toasting the server
 * message when BaseRequest reports failure.
 */
package com.live.fox.ui.live

import app.net2.BaseRequest
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils

class ExitPayCallback(private val dialog: LianmaiPayDialog) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String?, result: Any?) {
        val data = result as String?
        val isSuccess = BaseRequest.isSuccess(code, msg)
        if(!isSuccess) {
            ToastUtils.show(msg)
        }
        dialog.dismiss()
    }
}
