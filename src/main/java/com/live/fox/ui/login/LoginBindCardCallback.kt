/*
 * On true, it closes all LoginActivity instances, sets AppState.isNewUser, opens BindCardActivity
 * with new_user set to true and finishes the given activity; false does nothing.
 */
package com.live.fox.ui.login

import android.content.Context
import android.content.Intent
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity
import com.live.fox.utils.ActivityUtils
import app.state.AppState

class LoginBindCardCallback(private val activity: LoginActivity) : Function1<Boolean, Unit> {
        override fun invoke(success: Boolean) {
            if (success) {
                ActivityUtils.finishActivities(LoginActivity::class.java)
                val context: Context = activity
                AppState.isNewUser = true
                val intent = Intent(activity, BindCardActivity::class.java)
                intent.putExtra("new_user", true)
                context.startActivity(intent)
                activity.finish()
            }
        }
    }
