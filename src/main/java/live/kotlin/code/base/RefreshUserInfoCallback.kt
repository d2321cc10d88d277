/*
 * Saves the returned user-info string through UserManager only when the response code is 0.
 */
package live.kotlin.code.base

import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager

class RefreshUserInfoCallback : JsonCallback<String>(){
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        if(code== 0){
            UserManager.getInstance().saveUserInfo(data)
        }
    }
}
