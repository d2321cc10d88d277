/*
 * Finishes login through the activity when the callback receives true; false is ignored.
 */
package com.live.fox.ui.login

class LoginAuthSuccessCallback(private val activity: LoginActivity) : Function1<Boolean, Unit> {
        override fun invoke(isSuccess: Boolean) {
            if (isSuccess) {
                activity.loginSuccessAndFinish()
            }
        }
    }
