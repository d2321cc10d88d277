/*
 * Handles the reply to a pay request from a LianmaiPayDialog: success closes the dialog, code 4003
 * opens a confirm dialog with the insufficientRecharge text, and any other failure shows the
 * server message as a toast.
 */
package com.live.fox.ui.live

import app.net2.BaseRequest
import com.live.fox.AnchorLiveActivity
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.utils.ToastUtils

class AgreePayCallback(private val dialog: LianmaiPayDialog) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String?, result: Any?) {
        val data = result as String?
        val isSuccess = BaseRequest.isSuccess(code, msg)
        if (isSuccess) {
            dialog.dismiss()
        } else if (code == 4003) {
            // The confirm dialog appears only while the pay dialog has both a context and an
            // activity; otherwise nothing is shown and the pay dialog stays open.
            dialog.context?.let { ctx ->
                dialog.activity?.let { activity ->
                    DialogUtils.showConfirmWithOptions(
                        activity,
                        dialog.getString(R.string.insufficientRecharge),
                        "",
                        "",
                        { _, _ -> },
                        { _, _ ->
                            if (ctx is AnchorLiveActivity) {
                            }
                        },
                        false,
                        true
                    )
                }
            }
        } else {
            ToastUtils.show(msg)
        }

    }
}
