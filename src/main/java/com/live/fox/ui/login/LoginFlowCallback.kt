package com.live.fox.ui.login

/**
 * Result of the login flow started from [LoginFragment]: a successful login closes the page.
 */
class LoginFlowCallback(private val fragment: LoginFragment) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // A false result is ignored and the page stays open.
        if (success) {
            fragment.onLoginFinished()
        }
    }
}
