/*
 * Finishes a code-send request by clearing loading. On code 0 it starts the countdown; otherwise
 * it cancels the countdown, runs its finish step at once and publishes the message.
 */
package com.live.fox.ui.login

import com.live.fox.common.JsonCallback

class LoginCallback(private val viewModel: LoginViewModel) : JsonCallback<Any>() {
    override fun onSuccess(code: Int, msg: String, data: Any?) {
        viewModel.isLoading.setValue(false)
        val timer = viewModel.codeTimer
        if (code != 0) {
            timer.cancel()
            timer.onFinish()
            viewModel.errorMessage.value.setValue(msg)
        } else {
            timer.start()
        }
    }
}
