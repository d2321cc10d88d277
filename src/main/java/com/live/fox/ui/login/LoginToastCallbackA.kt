/*
 * Shows the received text, possibly null, as a toast through ToastUtils.show.
 */
package com.live.fox.ui.login

import com.live.fox.utils.ToastUtils

class LoginToastCallbackA(private val activity: LoginActivity) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        ToastUtils.show(it)
    }
}
