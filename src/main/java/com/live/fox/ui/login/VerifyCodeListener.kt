package com.live.fox.ui.login

import android.text.TextUtils
import android.view.View
import app.net2.VerificationCodeApi
import com.live.fox.data.entity.RegisterEntity
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.ToastUtils
import verify.VerifyCallback
import verify.VerifyManager

/**
 * Captcha result before a verification code is sent: once the check passes, the code of type
 * [res] goes to the view model's account (SMS for a phone number, mail for an email address);
 * LoginCallback then starts the resend countdown.
 */
class VerifyCodeListener(
    private val view: View,
    private val viewModel: LoginViewModel,
    private val res: Int
) : VerifyCallback() {

    override fun onValidate(result: String, validate: String, msg: String) {
        // An empty validate token means the check did not pass.
        if (TextUtils.isEmpty(validate)) return
        // Posted so the loading flag and the request start on the view's thread, whatever thread
        // reports the captcha result.
        view.post {
            val entity = RegisterEntity()
            // The code type is sent as its decimal text, e.g. 2 becomes "2".
            entity.type = res.toString()
            entity.verification = VerifyManager.get().verification
            entity.version = AppVersionUtils.getVersion()
            entity.verify = validate
            // A missing account is sent as an empty name.
            entity.name = viewModel.account().d() ?: ""
            viewModel.isLoading.setValue(true)
            VerificationCodeApi.sendVerificationCode(entity, LoginCallback(viewModel))
        }
    }

    override fun onError(code: Int, msg: String) {
        // On a captcha error only the message is shown; no code is requested.
        ToastUtils.showToast(msg)
    }
}
