/*
 * Handles the reply to a follow request. On success it toasts a confirmation and hides the view's
 * follow icon; otherwise it toasts the server's message.
 */
package com.live.fox.ui.live

import android.view.View
import app.ui.AppContextHolder
import app.net2.BaseRequest
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils

class FollowResultCallback(val anchorView: PkAnchorItemView) : JsonCallback<Any>() {
    override fun onSuccess(code: Int, msg: String, data: Any?) {
        // Success is judged by BaseRequest.isSuccess from both the code and the message.
        if (BaseRequest.isSuccess(code, msg)) {
            val context = AppContextHolder.getContext()
            ToastUtils.show(context?.getString(R.string.successFocus) ?: "")
            anchorView.iv_focus.visibility = View.GONE
        } else {
            ToastUtils.show(msg)
        }
    }
}
