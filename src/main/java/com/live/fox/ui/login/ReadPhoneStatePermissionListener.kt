/*
 * When given true, passes READ_PHONE_STATE to l_2.X for the ResetPwdFragment with a
 * LoginActionDispatcher built with 1. Null throws.
 */
package com.live.fox.ui.login

import android.Manifest

class ReadPhoneStatePermissionListener(private val dateFormats: ResetPwdFragment) : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        if (p1!!) {
            app.internal.l_2.X(dateFormats).e(Manifest.permission.READ_PHONE_STATE).e(LoginActionDispatcher(dateFormats,1))
        }
    }
}
