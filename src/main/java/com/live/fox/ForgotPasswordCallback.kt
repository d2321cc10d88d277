/*
 * Handles the reply to the registration check sent from the forgot-password button. A zero code
 * with the body "1" opens LoginActivity on the modify-password page and passes the entered account
 * as the "phone" extra. Any other code or body, null included, only shows a toast.
 */
package com.live.fox

import android.content.Context
import android.content.Intent
import com.live.fox.common.JsonCallback
import com.live.fox.ui.login.LoginActivity
import com.live.fox.ui.login.LoginPageType
import com.live.fox.utils.ToastUtils
import app.state.AppState

class ForgotPasswordCallback(
    @JvmField val activity: LoginModeSelActivity,
    @JvmField val phone: String
) : JsonCallback<String>() {

    override fun onSuccess(i: Int, s: String?, o: String?) {
        val result = o
        val context: Context = activity

        if (i == 0 && "1" == result) {
            val pageType = LoginPageType.ModifyPwd
            AppState.rankOpened = true

            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("pageType", pageType)
            intent.putExtra("phone", phone)
            // This opens page 2, while the register button opens the same activity on page 0.
            intent.putExtra("pageNum", 2)
            context.startActivity(intent)
        } else {
            val message = context.getString(R.string.toast_tip_phone_number_can_use)
            ToastUtils.show(message)
        }
    }
}
