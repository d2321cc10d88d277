/*
 * Handles a reply whose data is a nickname string. On code 0 it fills the shared nickname, with
 * null becoming empty; otherwise it shows the message.
 */
package com.live.fox.ui.login

import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils

class SmsCodeCallback(private val viewModel: LoginViewModel) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String?, data: Any?) {
        val nickname = data as String?
        viewModel.isLoading.setValue(false)
        if (code == 0) {
            viewModel.nickname.value.setValue(nickname?:"")
        } else {
            ToastUtils.showMessage(msg?:"")
        }
    }
}
