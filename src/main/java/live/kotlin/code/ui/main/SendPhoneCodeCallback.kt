/*
 * Handles the send-code response for AccountSecurityActivity. On a non-zero code it stops the
 * countdown, re-enables the get-code button and shows the server message.
 */
package live.kotlin.code.ui.main

import com.live.fox.common.JsonCallback
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils

class SendPhoneCodeCallback(private val activity: AccountSecurityActivity) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val response = data
        if (response != null)
            LogUtils2.debug(response)
        if (code != 0) {
            activity.countDownTimer!!.cancel()
            // onFinish is called by hand because CountDownTimer.cancel does not invoke it, so the
            // reset done in onFinish still runs.
            activity.countDownTimer!!.onFinish()
            activity.binding.bindGetPhoneCode.isClickable = true
            ToastUtils.show(msg)
        }
    }
}
