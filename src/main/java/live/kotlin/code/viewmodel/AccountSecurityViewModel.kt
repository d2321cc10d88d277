/*
 * Confirms a device change by sending a verification code to a login-check endpoint, then saves
 * the returned token and fetches the user's info. changeDevice chooses the email or mobile
 * endpoint from phoneNum and posts the code with app and device details. When the token is
 * non-empty, it stores the random key and vector, remembers the account and notifies login
 * listeners, then hands the token to onLoginSuccess. onLoginSuccess saves the token and requests
 * user info. isLoginSuccess becomes true only when that request returns code 0. phoneNum must be
 * set before changeDevice is called.
 */
package live.kotlin.code.viewmodel

import android.os.Build
import android.util.Patterns
import androidx.lifecycle.LifecycleOwner
import app.net2.BaseRequest
import livedata.ObservableValue
import com.live.bw.R
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.UserToken
import app.ui.AppContextHolder
import app.support.ApiConfig
import display.DensityUtils
import util.GsonHolder
import login.LoginStateManager
import java.lang.ref.WeakReference

class AccountSecurityViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    val isLoginSuccess = ObservableValue<Boolean>()

    var type = 0
    var phoneNum = ""

     fun changeDevice(vCode: String) {
        var path = ApiConfig.getBaseUrl() + "/center-client/sys/auth/login/check"

        val map = BaseRequest.buildParams()
        if (!phoneNum.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(phoneNum).matches()) {
            map["email"] = phoneNum
            path = ApiConfig.getBaseUrl() + "/center-client/sys/auth/email/login/check"
        } else {
            map["mobile"] = phoneNum
        }
        map["vcode"] = vCode
        map["softVersion"] =  AppVersionUtils.getVersionName()
        map["model"] = DensityUtils.getDeviceModel()
        map["version"] = Build.VERSION.RELEASE

        val loadingMsg = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
        val json = GsonHolder.gson.toJson(map)

        // The callback body runs only for a non-null UserToken, so a null result does nothing
        // beyond what postMapRequest itself shows.
        postMapRequest<UserToken>(path = path, loadingMessage = loadingMsg, isShowDialog = true, isShowErrorToast = true,
            jsonBody = json) { data ->
            if (data != null) {
                if (StringUtils.isEmpty(data.token)) {
                    ToastUtils.show(AppContextHolder.getContext()?.getString(R.string.tokenFail) ?: "")
                } else {
                    UserManager.getInstance().randomKey = data.randomKey
                    UserManager.getInstance().randomVector = data.randomVector
                    SpUtils.getInstance("user_account").put("account_info", phoneNum)
                    LoginStateManager.getInstance().notifyLogin()
                }
                onLoginSuccess(data.token)
            }
        }

    }

    fun onLoginSuccess(token: String?) {
        ApiConfig.saveToken(token)
        val callBack: JsonCallback<String> = object : JsonCallback<String>() {
            override fun onSuccess(i: Int, msg: String, data: String?) {
                // The user cache is cleared on every response, whatever the code.
                UserManager.cache.clear()
                if (i == 0) {
                    // User info is saved on a separate thread, and isLoginSuccess is set right
                    // away without waiting for that save to finish.
                    Thread { UserManager.getInstance().saveUserInfo(data) }.start()
                    isLoginSuccess.setValue(true)

                } else {
                    SpUtils.getInstance("userinfo").clear()
                    // Code 993 shows the stopped-account string; any other non-zero code shows the
                    // server's own message.
                    if (i == 993) {
                        ToastUtils.show(
                            AppContextHolder.getContext()?.getString(R.string.accountStop) ?: ""
                        )
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            }
        }
        val uri = UrlBuilder.buildUrl(StringBuilder(), "/center-client/sys/user/get/info")
        val hashMap = BaseRequest.buildParams()
        // a negative uid is not sent
        if (-1L >= 0) {
            hashMap["uid"] = -1L
        }
        BaseRequest.post("", uri, hashMap, callBack)
    }

}
