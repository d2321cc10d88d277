/*
 * Turns a nullable Boolean into the state of the fragment's requestVerifyCode button; null throws
 * at the !! check.
 */
package com.live.fox.ui.login

import android.view.View
import com.live.fox.R

// Toggles the verification code button of the find-password screen
class VerifyCodeButtonStateCallback(
    private val forgotPasswordFragment: ForgotPasswordFragment,
    private val view: View
) : Function1<Boolean?, Unit> {
    override fun invoke(enabled: Boolean?) {
        // True restores the default label and makes the button clickable and enabled. False
        // disables both but leaves the current text unchanged.
        if (enabled!!) {
            forgotPasswordFragment.mBinding.requestVerifyCode.text =
                view.context.getString(R.string.get_verification_code)
            forgotPasswordFragment.mBinding.requestVerifyCode.isClickable = true
            forgotPasswordFragment.mBinding.requestVerifyCode.isEnabled = true
        } else {
            forgotPasswordFragment.mBinding.requestVerifyCode.isClickable = false
            forgotPasswordFragment.mBinding.requestVerifyCode.isEnabled = false
        }
    }
}
