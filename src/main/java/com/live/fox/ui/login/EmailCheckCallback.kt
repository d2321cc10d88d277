/*
 * Handles the reply to an account check by clearing the loading flag. It then either requests a
 * verification code or shows a toast saying the email or phone is already in use.
 */
package com.live.fox.ui.login

import android.view.View
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import app.ui.AppContextHolder

class EmailCheckCallback(private val viewModel: LoginViewModel, private val view: View) : JsonCallback<Any>() {
    override fun onSuccess(code: Int, msg: String?, data: Any?) {
        val isExist = data as String?
        viewModel.isLoading.setValue(false)
        val nonEmptyIsExist = if (isExist != null) isExist else ""
        // Only code 0 with data "0" requests a code, of type 1; null data becomes "" and, like any
        // other reply, shows the in-use toast.
        if (code == 0 && nonEmptyIsExist == "0") {
            viewModel.sendVerificationCode(1, view)
        } else {
            var tip = AppContextHolder.getContext()?.getString(R.string.email_already) ?: ""
            if (viewModel.accountType == 0) {
                tip = AppContextHolder.getContext()?.getString(R.string.toast_phone_number_used) ?: ""
            }
            ToastUtils.showToast(tip)
        }
    }
}
