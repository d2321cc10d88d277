package live.kotlin.code.ui.main

import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager

//获取用户信息
class UserInfoCallback : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val response = data
        if (code == 0) {
            // makes sure the singleton exists before its static accessor is used
            UserManager.getInstance()
            // The raw response string, possibly null, is passed as is.
            UserManager.saveUser(response)
        }
    }
}
