/*
 * Handles the reply to a password login. Code 0 with a non-empty token stores the key and vector
 * in UserManager, saves the account under "user_account", reports the login to LoginStateManager
 * and hands the token to the activity's loginWithToken, which loads the user info and opens the
 * main screen. Code 1040 opens AccountSecurityActivity, and other codes toast the server message.
 * Any exception raised while handling the reply is shown as a toast.
 */
package com.live.fox

import android.content.Context
import android.content.Intent
import android.util.Patterns
import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.UserToken
import live.kotlin.code.ui.main.AccountSecurityActivity
import login.LoginStateManager

class LoginCallback(
    @JvmField val activity: LoginModeSelActivity,
    @JvmField val account: String
) : JsonCallback<UserToken>() {

    override fun onSuccess(i: Int, s: String?, o: UserToken?) {
        val userToken = o
        val activity = this.activity
        val accountToUse = this.account
        // The loading indicator is hidden first so the spinner from the login click goes away on
        // every code, including when later handling throws.
        activity.hideLoading()

        try {
            if (i == 0) {
                // A null body with code 0 throws here and ends up as a toast from the catch below.
                val token = userToken!!.token
                if (StringUtils.isEmpty(token)) {
                    ToastUtils.show(activity.getString(R.string.tokenFail))
                } else {
                    UserManager.getInstance().randomKey = userToken.randomKey
                    UserManager.getInstance().randomVector = userToken.randomVector
                    SpUtils.of("user_account").put("account_info", accountToUse)
                    LoginStateManager.Holder.getInstance(LoginStateManager.Holder.SINGLETON)
                    LoginStateManager.onLoginSuccess()
                    activity.loginWithToken(token!!)
                }
            } else if (i == 1040) {
                val type = if (accountToUse.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(accountToUse).matches()) 2 else 1
                val context: Context = activity.context
                val intent = Intent(context, AccountSecurityActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("account", accountToUse)
                context.startActivity(intent)
            } else {
                // The message is compared after trimming, so a server text equal to the
                // noSetPassword string plus surrounding spaces is still swapped for the
                // noSetPasswordFind hint. Any other text is shown unchanged.
                val finalMessage = if (!StringUtils.isEmpty(s) && s?.trim() == activity.getString(R.string.noSetPassword)) {
                    activity.getString(R.string.noSetPasswordFind)
                } else {
                    s
                }
                activity.hideLoading()
                ToastUtils.show(finalMessage)
            }
        } catch (exception: Exception) {
            ToastUtils.show(exception.message)
        }
    }
}
