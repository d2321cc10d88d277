/*
 * Maps the observed sending flag onto the get-code button: true posts UiTask 0 to re-enable it,
 * and false makes it unclickable.
 */
package com.live.fox.ui.login

class LoadingStateLambda (private val fragment: LoginByPwdFragment) : Function1<Boolean, Any> {
    override fun invoke(p1: Boolean): Any {
        if (p1) {
            fragment.loginByPwdBinding.getPhoneCode.post(UiTask(fragment, 0))
        } else {
            fragment.loginByPwdBinding.getPhoneCode.setClickable(false)
        }
        return Unit
    }
}
