/*
 * Receives the human-verification result. A non-empty validate token is wrapped, with the view
 * model and position, in a Runnable that runs on the activity's UI thread. Errors only show their
 * message as a toast.
 */
package com.live.fox.ui.login

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.live.fox.utils.ToastUtils
import verify.VerifyCallback

/**
 * 人机验证回调，验证通过后在主线程继续处理
 */
class CaptchaCallback(
    private val view: View,
    private val viewModel: LoginViewModel,
    private val position: Int
) : VerifyCallback() {
    override fun onValidate(result: String, validate: String, msg: String) {
        if (!TextUtils.isEmpty(validate)) {
            (view.getContext() as Activity).runOnUiThread(
                com.google.android.exoplayer2.drm.g_2(
                    viewModel,
                    position, validate
                )
            )
        }
    }

    override fun onError(code: Int, msg: String) {
        ToastUtils.showToast(msg)
    }

}
