/*
 * Backs the login, registration and password screens: form fields live in lazily created
 * observables, and each action reads them, validates, posts to an account endpoint and reports
 * back through observables such as errorMessage, isLoading, loginSuccess, passwordSubmitted and
 * successLiveData. Registration runs in a chain: onRegisterClick validates the form and asks the
 * server to check the code, then registerAccount creates the account and sets the token, then
 * fetchUserInfo loads the user and files install reports. switchPage records pageType, which
 * resetPassword later reads to pick its success toast. The account checks set accountType, and
 * loadAvatar sets avatarPath, which registration then sends.
 */
package com.live.fox.ui.login

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.support.ApiConfig
import app.ui.AppContextHolder
import util.ListUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.LoadingDialog
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import app.state.UserConfig
import display.DensityUtils
import config.AppFlags
import http.Response2 as Response
import java.io.File
import java.util.HashMap
import live.kotlin.code.entity.AvatraInfo
import live.kotlin.code.entity.ResetPassWord
import live.kotlin.code.entity.UserToken
import livedata.ObservableValue
import app.net2.BaseRequest
import report.InstallCallback
import report.InstallReporter
import util.AppUtils
import verify.VerifyManager

class LoginViewModel(application: Application) : AndroidViewModel(application){
    /**
     * Written by the account-format checks in sendVerificationCode, onRegisterClick and
     * checkAccountRegistered; within this class only checkAccountRegistered reads it, to choose
     * between the phone and email endpoints.
     */
    var accountType = 0 //账号格式 0：手机号 1：邮箱
    /** Where the flow was opened from (LoginFromType.type). */
    var from = LoginFromType.Login.type
    //页面类型
    var pageType: LoginPageType? = null
    /**
     * The timer lasts 180000 ms and ticks every 1000 ms. Each tick passes false to sending and the
     * remaining whole seconds to countdownText; with 179999 ms left, integer division gives
     * "179S". onFinish passes true to sending. Nothing in this class starts or cancels the timer.
     */
    val codeTimer: CountDownTimer = object: CountDownTimer(180000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            sending.value.k(false)
            countdownText.value.k("${millisUntilFinished / 1000}S")
        }
        override fun onFinish() {
            sending.value.k(true)
        }
    }
    //标题
    @get:JvmName("titleLazy")
    val title = lazy { ObservableValue<String>() }
    //密码操作成功
    val successLiveData = lazy { ObservableValue<Boolean>() }
    @get:JvmName("countdownTextLazy")
    val countdownText = lazy {
        ObservableValue<String>("")
    }
    val sending = lazy {
        ObservableValue<Boolean>()
    }

    /**
     * Unlike the Lazy fields, this observable is created eagerly. switchPage hands it the page
     * type as its last step.
     */
    val pageTypeLiveData = ObservableValue<LoginPageType>()
    @get:JvmName("errorMessageLazy")
    val errorMessage = lazy {
        ObservableValue<String>("")
    }

    var isChecked = false

    //加载状态
    val isLoading = ObservableValue<Boolean>()
    //密码
    val password = lazy {
        ObservableValue<String>("")
    }
    //账号
    val account = lazy {
        ObservableValue<String>("")
    }
    //重置密码时老密码
    val oldPassword = lazy {
        ObservableValue<String>("")
    }
    //新密码
    @get:JvmName("newPasswordLazy")
    val newPassword = lazy {
        ObservableValue<String>("")
    }
    //确认密码
    @get:JvmName("confirmPasswordLazy")
    val confirmPassword = lazy {
        ObservableValue<String>("")
    }
    //绑定验证码
    @get:JvmName("vcodeLazy")
    val vcode = lazy {
        ObservableValue<String>("")
    }


    //忘记密码新密码
    val resetNewPassword = lazy {
        ObservableValue<String>("")
    }
    //忘记密码确认密码
    val resetConfirmPassword = lazy {
        ObservableValue<String>("")
    }
    //创建账号 --> 昵称
    val nickname = lazy {
        ObservableValue<String>("")
    }
    //密码校验通过
    val passwordSubmitted = ObservableValue<Boolean>()
    //登录成功
    val loginSuccess = ObservableValue<Boolean>()
    //入口类型
    @get:JvmName("regTypeLazy")
    val regType = lazy { ObservableValue(0) }

    var avatarFile: File? = null

    /**
     * Set to true only after the server accepts the registration code in onRegisterClick, just
     * before registerAccount is called.
     */
    var codeVerified: Boolean = false
    /**
     * Created and shown by loadAvatar when the avatar list must be fetched. It is kept on the view
     * model so that it outlives that call.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * When this list is long enough for the requested position, loadAvatar uses it directly;
     * otherwise loadAvatar fetches the list from the server.
     */
    var avatarList : List<AvatraInfo>? = null

    val avatarUrl = lazy { ObservableValue<String>("")}
    /**
     * Holds the filePath of the chosen system avatar. onRegisterClick refuses to continue while it
     * is empty, and registerAccount sends it as avatar.
     */
    var avatarPath = ""
    /**
     * Sent unchanged as sex by registerAccount. It defaults to 1 when no caller changes it.
     */
    var sex = 1
    /**
     * Each known type stores itself in pageType and picks a title string. For any other type the
     * else branch leaves both pageType and the title unchanged, but the account and
     * pageTypeLiveData are still updated. Because pageType is assigned before pageTypeLiveData,
     * code reacting to the new page type already sees the new pageType.
     */
    fun switchPage(type: LoginPageType, account: String?, context: Context) {
        when (type ) {
            LoginPageType.LoginByPhone -> {
                pageType = LoginPageType.LoginByPhone
                title.value.k(context.getString(R.string.loing_title_create_account))
            }
            LoginPageType.LoginByPwd -> {
                pageType = LoginPageType.LoginByPwd
                title.value.k(context.getString(R.string.login_title_message))
            }
            LoginPageType.ResetPwd -> {
                pageType = LoginPageType.ResetPwd
                title.value.k(context.getString(R.string.modify_login_pass))
            }
            LoginPageType.SetPwd -> {
                pageType = LoginPageType.SetPwd
                title.value.k(context.getString(R.string.setPassword))
            }
            LoginPageType.ModifyPwd -> {
                pageType = LoginPageType.ModifyPwd
                title.value.k(context.getString(R.string.forgetFindPs))
            }
            LoginPageType.ModifyUserinfo -> {
                pageType = LoginPageType.ModifyUserinfo
                title.value.k(context.getString(R.string.register))
            }
            else -> {

            }
        }
        account().k(account)
        pageTypeLiveData.k(type)
    }




    /**
     * 发送验证码验证码
     */
    fun sendVerificationCode(res: Int, v: View) {
        // An empty account is rejected before the format check, so the user gets the general hint
        // and not the format error.
        if (TextUtils.isEmpty(account().d())) {
            errorMessage.value.k(AppContextHolder.getContext()?.getString(R.string.login_hint) ?: "")
            return
        }

        var temp = account().d()
        // An email match sets accountType 1. Otherwise the account must be exactly 10 characters
        // and start with "0": "0912345678" passes, while "912345678" (9 characters) and
        // "1912345678" fail with mobile_or_email_error. Only the prefix and length are tested
        // here.
        if (!temp.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(temp).matches()) {
            //邮箱
            accountType = 1
        } else if (temp.isNullOrEmpty() || !temp.startsWith("0") || temp.length != 10) {
            errorMessage.value.k(AppContextHolder.getContext()?.getString(R.string.mobile_or_email_error) ?: "")
            return
        } else {
            //手机号
            accountType = 0
        }
        // The code request is delegated. The listener receives the view, this view model and res.
        VerifyManager.instance().requestCode(
            v.context,
            false,
            VerifyCodeListener(v, this, res),
        )
    }
    /**
     * 登录
     */
    fun fetchUserInfo(context: Context) {
        // isLoading is set to false inside onSuccess on both the success and the failure branch.
        isLoading.k(true)
        val rsps = object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String?, data: String?) {
                // On code 0 the response data goes to saveToken, and loginSuccess is set. The
                // account text is then stored under "account_info" in the "user_account"
                // preferences, so the next screen can read the last used account.
                if (code == 0) {
                    isLoading.k(false)
                    UserManager.instance().saveToken(data)
                    loginSuccess.k(true)
                    val accountInfo = account().d()
                    SpUtils.getInstance("user_account").put("account_info", accountInfo)
                    if (AppFlags.isGooglePlay) {
                        // The install referrer values come from the "google" preferences. The
                        // times default to -1 when unset, and referrerUrl defaults to a
                        // google-play/default utm string.
                        val appInstallTime = SpUtils.getInstance("google").sp.getLong("appInstallTime", -1L)
                        val referrerClickTime = SpUtils.getInstance("google").sp.getLong("referrerClickTime", -1L)
                        val instantExperienceLaunched = SpUtils.getInstance("google").getBoolean("instantExperienceLaunched", false)
                        val referrerUrl = SpUtils.getInstance("google").getString("referrerUrl", "utm_source=google-play&utm_medium=default")

                        val url = UrlBuilder.build(StringBuilder(),
                            "/promotion-client/stat/installFromStore"
                        )

                        val p = BaseRequest.buildParams()
                        // adjust_adid, adjust_adgroup and adjust_creative each follow the same
                        // rule. A non-empty stored value wins; otherwise the Adjust attribution's
                        // adid is used when present; otherwise the empty stored value is sent. All
                        // three fall back to that same adid.
                        val data = HashMap<String, Any?>()
                        data["af_pid"] = SpUtils.getInstance("google").getString("af_pid", "default")
                        data["apps_flyer_id"] = SpUtils.getInstance("google").getString("apps_flyer_id", "default")
                        data["adjust_adid"] = if (TextUtils.isEmpty(SpUtils.getInstance("google").getString("adjust_adid", ""))){
                            if (Adjust.getAttribution() != null && Adjust.getAttribution().adid != null)
                                Adjust.getAttribution().adid else SpUtils.getInstance("google").getString("adjust_adid", "")
                        }else{
                            SpUtils.getInstance("google").getString("adjust_adid", "")
                        }
                        data["adjust_adgroup"] = if (TextUtils.isEmpty(SpUtils.getInstance("google").getString("adjust_adgroup", ""))){
                            if (Adjust.getAttribution() != null && Adjust.getAttribution().adid != null)
                                Adjust.getAttribution().adid else SpUtils.getInstance("google").getString("adjust_adgroup", "")
                        }else{
                            SpUtils.getInstance("google").getString("adjust_adgroup", "")
                        }
                        data["adjust_campaign"] = ApiConfig.puid()
                        data["adjust_creative"] = if (TextUtils.isEmpty(SpUtils.getInstance("google").getString("adjust_creative", ""))){
                            if (Adjust.getAttribution() != null && Adjust.getAttribution().adid != null)
                                Adjust.getAttribution().adid else SpUtils.getInstance("google").getString("adjust_creative", "")
                        }else{
                            SpUtils.getInstance("google").getString("adjust_creative", "")
                        }
                        data["adjust_gps_adid"] = SpUtils.getInstance("google").getString("adjust_gps_adid", "")
                        // 拼接为 key=value&key=value 形式
                        var query = ""
                        val iterator = data.keys.iterator()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            query = query + key + "=" + data[key]
                            if (iterator.hasNext()) {
                                query = "$query&"
                            }
                        }
                        // The stored referrer string is appended after the built query. With the
                        // defaults this gives
                        // "af_pid=default&...&utm_source=google-play&utm_medium=default", in
                        // whatever order the map yields the keys.
                        val referrerNewUrl = StringBuilder().append(query).append("&").append(referrerUrl).toString()
                        p["appInstallTime"] = appInstallTime
                        p["referrerClickTime"] = referrerClickTime
                        p["instantExperienceLaunched"] = instantExperienceLaunched
                        p["referrerUrl"] = referrerNewUrl
                        // This post is not awaited; InstallCallback handles the reply. The general
                        // InstallReporter call below runs on every successful login, whether or
                        // not the build is a Google Play build.
                        BaseRequest.post("", url, p, InstallCallback())
                    }
                    InstallReporter.getInstance().report()
                } else {
                    // On any non-zero code the stored user is cleared. Code 993 shows the
                    // accountStop string, and any other code shows the server message, or an empty
                    // string when there is none.
                    UserManager.instance().clearUser()
                    isLoading.k(false)
                    if (code == 993) {
                        errorMessage.value.k(context.getString(R.string.accountStop))
                    } else {
                        errorMessage.value.k(msg.orEmpty())
                    }
                }
            }
        }
        var url = UrlBuilder.build(StringBuilder(), "/center-client/sys/user/get/info")
        val p = BaseRequest.buildParams()
        if (-1L >= 0) {
            p["uid"] = -1L
        }
        BaseRequest.post("", url, p, rsps)
    }

    /**
     * 校验重置密码的输入
     */
    fun checkResetPassword(view: View) {
        // Which field is required depends on regType: 0 needs the old password, 2 needs the
        // verification code, and any other value needs neither.
        when (regType.value.d()) {
            0 -> {
                if (TextUtils.isEmpty(oldPassword.value.d())) {
                    errorMessage.value.k(view.context.getString(R.string.old_password))
                    return
                }
            }
            2 -> {
                if (TextUtils.isEmpty(vcode.value.d())) {
                    errorMessage.value.k(view.context.getString(R.string.enter_verification_code))
                    return
                }
            }
        }
        // regType 2 reads the resetNewPassword and resetConfirmPassword fields; every other
        // regType reads newPassword and confirmPassword.
        val password = when (regType.value.d()) {
            2 -> resetNewPassword.value.d()
            else -> newPassword.value.d()
        }

        val conPassword = when (regType.value.d()) {
            2 -> resetConfirmPassword.value.d()
            else -> confirmPassword.value.d()
        }

        if (TextUtils.isEmpty(password)) {
            errorMessage.value.k(view.context.getString(R.string.newPassword))
            return
        }
        // The length rule is 6 to 12 characters inclusive: "abcde" fails, "abcdef" passes, and a
        // 13-character password fails.
        if (password != null && (password.length < 6 || password.length > 12)) {
            errorMessage.value.k(view.context.getString(R.string.long_account_password_rule))
            return
        }
        if (TextUtils.isEmpty(conPassword)) {
            errorMessage.value.k(view.context.getString(R.string.pinputPassword))
            return
        }
        if (password != conPassword) {
            errorMessage.value.k(view.context.getString(R.string.login_password_hint_different))
            return
        }
        // This method only validates and signals passwordSubmitted. Nothing is sent to the server
        // here; resetPassword does the sending, and it repeats only the emptiness checks.
        passwordSubmitted.k(true)
    }
    /**
     * 注册：校验输入后验证验证码
     */
    fun onRegisterClick(v: View) {
        // Repeated taps within the fast-click window are ignored, so they do not start a second
        // validation request.
        if (AppUtils.isFastClick()) {
            return
        }
        // The checks run in a fixed order, and the first failure decides the message: nickname
        // present, avatar chosen, nickname at most 10 characters, account present and well formed,
        // code present, then both passwords present, each 6 to 12 characters, and equal.
        val nickName = nickname.value.d()
        if (StringUtils.isEmpty(nickName)) {
            errorMessage.value.k(v.context.getString(R.string.nicknameFull))
            return
        }
        if (TextUtils.isEmpty(avatarPath)) {
            errorMessage.value.k(v.context.getString(R.string.login_head_empty))
            return
        }
        if (nickName!!.length > 10) {
            errorMessage.value.k(v.context.getString(R.string.nicknameLong))
            return
        }
        if (TextUtils.isEmpty(this.account().d())) {
            errorMessage.value.k(AppContextHolder.getContext()?.getString(R.string.login_hint) ?: "")
            return
        }
        var temp = this.account().d() ?: ""
        if (temp.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(temp).matches()) {
            //邮箱
            accountType = 1
        } else if (temp.isEmpty() || !temp.startsWith("0") || temp.length != 10) {
            errorMessage.value.k(AppContextHolder.getContext()?.getString(R.string.mobile_or_email_error) ?: "")
            return
        } else {
            //手机号
            accountType = 0
        }
        if (TextUtils.isEmpty(vcode.value.d())) {
            errorMessage.value.k(AppContextHolder.getContext()?.getString(R.string.pleaseyyzzmmss) ?: "")
            return
        }
        if (TextUtils.isEmpty(newPassword.value.d())) {
            errorMessage.value.k(v.context.getString(R.string.newPassword))
            return
        }
        if (!TextUtils.isEmpty(newPassword.value.d()) && (newPassword.value.d()!!
                .length < 6 || newPassword.value.d()!!.length > 12)
        ) {
            errorMessage.value.k(v.context.getString(R.string.long_account_password_rule))
            return
        }
        if (TextUtils.isEmpty(confirmPassword.value.d())) {
            errorMessage.value.k(v.context.getString(R.string.pinputPassword))
            return
        }
        if (!TextUtils.isEmpty(confirmPassword.value.d()) && (confirmPassword.value.d()!!.length < 6 || confirmPassword.value.d()!!.length > 12)) {
            errorMessage.value.k(v.context.getString(R.string.long_account_password_rule))
            return
        }
        if (newPassword.value.d() != confirmPassword.value.d()) {
            errorMessage.value.k(v.context.getString(R.string.login_password_hint_different))
            return
        }
        // The loading state starts here and is cleared at the start of the code-check reply,
        // before registerAccount posts its own request.
        isLoading.k(true)
        val account = this.account().d()
        var vcode = this.vcode.value.d()

        var callback = object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String?, data: String?) {
                isLoading.k(false)
                // Only a data value of exactly "1" counts as a valid code, whatever the response
                // code is. Null or any other value shows verification_code_error and stops the
                // chain.
                if (data != null && data == "1") {
                    codeVerified = true
                    registerAccount(v.context)
                }else{
                    isLoading.k(false)
                    errorMessage.value.k(v.context.getString(R.string.verification_code_error))
                }
            }
        }

        val url = StringBuilder("${ApiConfig.baseUrl()}")
        var p = BaseRequest.buildParams()
        // The endpoint is chosen by re-testing the account against the email pattern, not by
        // reading accountType. An email goes to the email codeValidate endpoint as email, and
        // anything else goes to the phone endpoint as mobile.
        if (!account.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
            //邮箱
            url.append("/center-client/sys/auth/email/reg/codeValidate")
            p["email"]  = account
        } else {
            //手机号
            url.append("/center-client/sys/auth/phone/reg/codeValidate")
            p["mobile"]  = account
        }
        p["vcode"]  = vcode
        BaseRequest.post("", url.toString(), p, callback)
    }

    /**
     * This method does no validation of its own and relies on onRegisterClick having checked the
     * form. It sends confirmPassword, which equals newPassword once those checks have passed.
     */
    fun registerAccount(context: Context) {
        val account = account().d() ?: ""
        val password = confirmPassword.value.d()
        val sex = sex
        val nickName = nickname.value.d()
        val puid = SpUtils.getInstance("openinstall").getString("puid", "")

        var callback = object : JsonCallback<UserToken>() {
            // After the default error handling, an empty string is logged.
            override fun onError(response: Response<UserToken>) {
                super.onError(response)
                LogUtils2.logError("")
            }

            override fun onSuccess(code: Int, msg: String?, data: UserToken?) {
                try {
                    isLoading.k(false)
                    if (data != null && code == 0) {
                        // A reply with code 0 but an empty token shows tokenFail. The random key
                        // and vector are stored and the token is set before fetchUserInfo posts,
                        // and the register event is tracked only on Google Play builds.
                        if (StringUtils.isEmpty(data.token)) {
                            errorMessage.value.k(context.getString(R.string.tokenFail))
                            return
                        } else {
                            UserManager.instance().randomKey = data.randomKey
                            UserManager.instance().randomVector = data.randomVector
                            ApiConfig.setToken(data.token)
                            fetchUserInfo(context)
                            if (AppFlags.isGooglePlay) {
                                val registerEvent = AdjustEvent(UserConfig.getDefaultTokens()["aj_register"] as String?)
                                Adjust.trackEvent(registerEvent)
                            }
                        }
                    } else {
                        errorMessage.value.k(msg ?: "")
                    }
                }catch (e: Exception){
                    e.stackTrace
                }
            }
        }

        var url = StringBuilder("${ApiConfig.baseUrl()}")
        var p = BaseRequest.buildParams()

        if (!account.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
            //邮箱
            url.append("/center-client/sys/auth/email/reg/info")
            p["email"]  = account
        } else {
            //手机号
            url.append("/center-client/sys/auth/phone/reg/info")
            p["mobile"]  = account
        }
        p["password"]  = password
        p["avatar"]  = avatarPath
        p["sex"]  = sex
        p["nickname"]  = nickName
        // Google Play builds send ApiConfig.puid() when it is non-empty. Otherwise the puid stored
        // in the "openinstall" preferences is sent, which is empty when unset.
        p["puid"]  = if (AppFlags.isGooglePlay && !TextUtils.isEmpty(ApiConfig.puid())) ApiConfig.puid() else puid
        // The app version, the device model and the Android release string go with every
        // registration.
        p["softVersion"]  = AppVersionUtils.versionName()
        p["model"]  = DensityUtils.getModel()
        p["version"]  = Build.VERSION.RELEASE
        BaseRequest.post("", url.toString(), p, callback)
    }
    /**
     * 重置密码/忘记密码/设置密码
     */
    fun resetPassword(context: Context) {
        // Unlike checkResetPassword, this method reports nothing on missing input: each empty
        // value simply ends the call without a message.
        if (regType.value.d() == null) {
            return
        }
        if (TextUtils.isEmpty(account().d())) {
            return
        }
        // For regType 2 the verification code takes the old password's place, and later it is sent
        // as vcode.
        val oldPassword = when (regType.value.d()) {
            2 -> vcode.value.d()
            else -> this.oldPassword.value.d()
        }

        if (TextUtils.isEmpty(oldPassword)) {
            return
        }
        val newPassword = when (regType.value.d()) {
            2 -> resetNewPassword.value.d()
            else -> this.newPassword.value.d()
        }

        if (TextUtils.isEmpty(newPassword)) {
            return
        }
        val confirmPassword = when (regType.value.d()) {
            2 -> resetConfirmPassword.value.d()
            else -> this.confirmPassword.value.d()
        }

        if (TextUtils.isEmpty(newPassword)) {
            return
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            return
        }
        isLoading.k(true)

        // The fifth argument is 2 for an email account and 1 otherwise. The last argument is the
        // current regType, which the null check above guarantees is set.
        val p = ResetPassWord(
            account().d() ?: "",
            oldPassword ?: "",
            newPassword ?: "",
            confirmPassword ?: "",
            if (!account().d()!!.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(account().d()!!)
                    .matches()
            ) 2 else 1,
            regType.value.d()!!
        )
        val callback = object : JsonCallback<String>() {
            override fun onSuccess(code: Int, msg: String?, data: String?) {
                if (data != null) {
                    LogUtils2.logDebug(data)
                }
                isLoading.k(false)
                if (code == 0) {
                    // The toast depends on pageType as set by switchPage; any other page type
                    // shows no toast. successLiveData is set on every code 0, whatever the page
                    // type.
                    when (pageType) {
                        LoginPageType.ResetPwd ->
                            ToastUtils.show(context.getString(R.string.resetPasswork))
                        LoginPageType.SetPwd->
                            ToastUtils.show(context.getString(R.string.password_setting_success))
                        LoginPageType.ModifyPwd->
                            ToastUtils.show(context.getString(R.string.password_change_success))
                        else -> {}
                    }
                    successLiveData.value.k(true)
                } else {
                    errorMessage.value.k(msg ?: "")
                }
            }
        }

        var url = StringBuilder(ApiConfig.baseUrl())
        val param = BaseRequest.buildParams()

        // A passwordType of 0 posts update/pwd with the account, all three passwords and type. A
        // passwordType of 2 posts a reset, by mobile when type is 1 and by email otherwise,
        // sending the new password and the code held in oldPassword.
        if (p.passwordType == 0) {
            url.append("/center-client/sys/auth/update/pwd")
            param["content"]  = p.content
            param["oldPassword"]  = p.oldPassword
            param["newPassword"]  = p.newPassword
            param["newConfirmPassword"]  = p.newConfirmPassword
            param["type"]  = p.type
        }
        if (p.passwordType == 2) { //重置密码
            if (p.type == 1) {
                url.append("/center-client/sys/auth/reset/pwd")
                param["mobile"]  = p.content
            } else {
                url.append("/center-client/sys/auth/reset/email/pwd")
                param["email"]  = p.content
            }
            param["password"]  = p.newPassword
            param["vcode"]  = p.oldPassword
        }
        BaseRequest.post("", url.toString(), param, callback)
    }

    /**
     * These getters unwrap the Lazy fields, so the first call creates the observable. Later calls
     * return that same instance.
     */
    fun getTitle(): MutableLiveData<String> {
        return title.value
    }

    fun getCountdownText() : ObservableValue<String> {
        return countdownText.value
    }
    fun getErrorMessage() : ObservableValue<String> {
        return errorMessage.value
    }
    fun getNewPassword() : ObservableValue<String> {
        return newPassword.value
    }
    fun getConfirmPassword() : ObservableValue<String> {
        return confirmPassword.value
    }
    fun getVcode() : ObservableValue<String> {
        return vcode.value
    }
    fun getRegType() : ObservableValue<Int> {
        return regType.value
    }
    /**
     * Every method here reads the account through this accessor, so all of them share one
     * observable instance.
     */
    fun account(): ObservableValue<String> {
        return account.value
    }
    /**
     * A cached list with more than position entries sets avatarPath right away and passes it to
     * avatarUrl. Otherwise a non-cancelable, dimmed loading dialog is shown, unless the activity
     * is finishing, and the list is fetched. The request is sent even when no dialog is shown.
     */
    fun loadAvatar(position: Int, context: FragmentActivity) {
        if (avatarList != null && avatarList!!.size > position) {
            // 头像列表可用时，直接更新头像URL
            avatarPath = ListUtils.getOrNull(position, avatarList)?.filePath ?: ""
            avatarUrl.value.i(avatarPath)
        } else {
            if (!context.isFinishing) {
                val builder = LoadingDialog.Builder(context)
                builder.message = ""
                builder.cancelable = false
                builder.canceledOnTouchOutside = false
                loadingDialog = builder.create()
                loadingDialog?.dimmed = true
                loadingDialog?.show() // 显示
            }
            val callback = SystemAvatarCallback(this, position)
            val url: String = "${ApiConfig.configUrl()}/config-client/config/getSystemAvatar"
            val headers: HttpHeaders = BaseRequest.buildHeaders()
            // The GET is tagged "getSystemAvatar" and carries the common headers.
            // SystemAvatarCallback receives this view model and the requested position.
            val request = OkGo.get<List<AvatraInfo>>(url).tag("getSystemAvatar")
            request.headers(headers)
            request.execute(callback)
        }
    }
    override fun onCleared() {
        super.onCleared()
    }
    /**
     * 检查账号是否已注册
     */
    fun checkAccountRegistered(v: View) {
        // A repeat tap within the fast-click window returns before any validation or loading state
        // is set.
        if (AppUtils.isFastClick()) {
            return
        }
        var temp = this.account().d()
        if (TextUtils.isEmpty(this.account().d())) {
            errorMessage.value.k(AppContextHolder.getContext()?.getString(R.string.login_hint) ?: "")
            return
        }

        if (!temp.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(temp).matches()) {
            //邮箱
            accountType = 1
        } else if (temp.isNullOrEmpty() || !temp.startsWith("0") || temp.length != 10) {
            errorMessage.value.k(AppContextHolder.getContext()?.getString(R.string.mobile_or_email_error) ?: "")
            return
        } else {
            //手机号
            accountType = 0
        }

        isLoading.k(true)
        val r = EmailCheckCallback(this, v)
        r.setUrlTag("phone/isRegiste")
        val url = StringBuilder("${ApiConfig.baseUrl()}")
        var p = BaseRequest.buildParams()

        // The endpoint and the parameter name follow the accountType set just above: 0 sends
        // mobile to the phone isRegiste endpoint, and 1 sends email to the email endpoint.
        if (accountType == 0) {
            url.append("/center-client/sys/user/phone/isRegiste")
            p["mobile"]  = temp
        } else {
            url.append("/center-client/sys/user/email/isRegiste")
            p["email"]  = temp
        }
        BaseRequest.post("", url.toString(), p, r)
    }
}
