/*
 * Shows each received string as a toast through ToastUtils.
 */
package com.live.fox.ui.login

import com.live.fox.utils.ToastUtils

class LoginToastCallback(private val activity: LoginActivity) : Function1<String, Unit> {
        override fun invoke(s: String) {
            ToastUtils.show(s)
        }
    }
