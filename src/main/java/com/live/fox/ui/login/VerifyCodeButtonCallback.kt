package com.live.fox.ui.login

import android.view.View

/**
 * Maps the view model's sending flag to the get-code button of [fragment]: true (a code may be
 * requested) re-enables it once [root] has laid out, false disables it at once.
 */
class VerifyCodeButtonCallback(
    private val fragment: ForgotPasswordFragment,
    private val root: View
) : Function1<Boolean?, Unit> {
    override fun invoke(canSend: Boolean?) {
        val button = fragment.mBinding.requestVerifyCode
        // Null counts as false. Re-enabling is posted to root's queue; disabling applies at once.
        if (canSend == true) {
            root.post { button.isClickable = true }
        } else {
            button.isClickable = false
        }
    }
}
