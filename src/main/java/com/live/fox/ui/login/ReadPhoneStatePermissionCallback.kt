/*
 * When invoked with true, passes READ_PHONE_STATE to l_2.X for the ForgotPasswordFragment together
 * with an o0_2 built with 29. False does nothing, and null throws.
 */
package com.live.fox.ui.login

import android.Manifest
import androidx.fragment.app.o0_2
import app.internal.l_2

class ReadPhoneStatePermissionCallback(private val forgotPasswordFragment: ForgotPasswordFragment) : Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        if (it!!) {
            l_2.X(forgotPasswordFragment).e(Manifest.permission.READ_PHONE_STATE).e(o0_2(forgotPasswordFragment,29))
        }
    }
}
