/*
 * Mirrors a loading flag onto the activity: true shows a dialog with the base loading text, false
 * dismisses it.
 */
package com.live.fox.ui.login

import com.live.fox.R

class LoginLoadingCallback(private val activity: LoginActivity) : Function1<Boolean, Unit> {
        override fun invoke(isLoading: Boolean) {
            if (isLoading) {
                activity.showLoadingDialog(activity.getString(R.string.baseLoading), true, true)
            } else {
                activity.dismissLoadingDialog()
            }
        }
    }
