/*
 * Login screen that first tears down any previous session. It resets shared flags, clears the API
 * token, leaves the anchor's IM group, logs out of IM and UserManager and removes push accounts,
 * then builds the form, logo, agreement text and background video and may show a tip dialog. All
 * button taps go through onClick. A password login posts to the email or phone endpoint with
 * LoginCallback, which on success calls loginWithToken. That request loads the user info and, on
 * code 0, opens CommonMainNew and finishes this screen. The forgot-password button instead posts a
 * registration check answered by ForgotPasswordCallback.
 */
package com.live.fox

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.i_2
import androidx.constraintlayout.widget.Group
import com.google.android.exoplayer2.extractor.flv.a_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.live.fox.common.BaseActivity
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.UrlBuilder as ApiUrls
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.ui.language.MultiLanguageActivity
import com.live.fox.ui.login.LoginActivity
import com.live.fox.ui.login.LoginPageType
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.ui.svga.BetSelectionManager
import com.live.fox.utils.ActivityUtils
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.PasswordInputFilter
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StatusBarUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.LogUtils2
import com.tencent.android.tpush.XGPushManager
import live.kotlin.code.ui.main.CommonMainNew
import app.support.ApiConfig
import util.AppUtils
import display.DensityUtils
import app.net2.BaseRequest
import login.AgreementCheckListener
import config.AppFlags
import login.VideoPreparedListener
import push.DelAccountCallback
import app.state.AppState
import app.state.UserConfig
import java.util.HashSet

class LoginModeSelActivity : BaseActivity(), View.OnClickListener {

    lateinit var voiceIcon: ImageView
    /**
     * Stays null until it is assigned from outside this class, and the voice button does nothing
     * while it is null.
     */
    @JvmField
    var player: MediaPlayer? = null
    /**
     * Drives both the voice icon in onResume and the volume toggle, and onStop sets it back to
     * true.
     */
    @JvmField
    var voiceOn: Boolean = true
    /**
     * Consulted only when AppFlags.agreementRequired is set, in which case register and login are
     * refused while it is false.
     */
    @JvmField
    var agreementChecked: Boolean = false
    /**
     * Holds the text from the "showTip" extra. A missing or empty extra becomes "", and only a
     * non-empty value opens the alert.
     */
    @JvmField
    var showTip: String? = null
    lateinit var usernameInput: TextInputEditText
    lateinit var passwordInput: TextInputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These shared flags are reset every time the login screen is created.
        AppState.pendingFlag = false
        CommonApp.loginActive = false
        AppState.notifyFlag = false

        // When an anchor is still set, its liveId, as text, names the IM group to leave.
        if (AppState.anchor != null) {
            AppIMManager.ins().loginOutGroup(AppState.anchor!!.liveId.toString())
        }

        CommonApp.instance.windowManager().update(this, false)
        AppUtils.initialize()

        StatusBarUtils.setDark(this, 112)
        // Sets the "isShown" flag of the appnotice preferences back to false.
        SpUtils.of("appnotice").put("isShown", false)
        // The API token is cleared here and is set again only by loginWithToken after a successful
        // login.
        ApiConfig.setToken("")
        setContentView(R.layout.activity_login_modesel)
        ActivityUtils.record(LoginModeSelActivity::class.java)
        val linearLayout = findViewById<LinearLayout>(R.id.login_title_box)
        linearLayout.setPadding(0, StatusBarUtils.getHeight(), 0, 0)
        this.usernameInput = findViewById<TextInputEditText>(R.id.et_username)
        findViewById<TextInputLayout>(R.id.account_box).setHint(
            if (UserConfig.baseInfo == null) getString(R.string.phone_or_email) else getString(
                R.string.phone_or_email
            )
        )

        // Prefills the account field with the stored account when one exists.
        if (!TextUtils.isEmpty(ApiConfig.getAccount())) {
            usernameInput.setText(ApiConfig.getAccount())
        }


        val videoView = findViewById<VideoView>(R.id.videoView)
        this.passwordInput = findViewById<TextInputEditText>(R.id.login_password)
        this.voiceIcon = findViewById<ImageView>(R.id.iv_voice)

        val clickListener = this

        // Every clickable view below shares this activity as its listener, so onClick tells them
        // apart by view id.
        findViewById<View>(R.id.layout_back).setOnClickListener(clickListener)
        findViewById<View>(R.id.iv_kefu).setOnClickListener(clickListener)
        findViewById<View>(R.id.tv_register).setOnClickListener(clickListener)
        findViewById<View>(R.id.login_forget_password).setOnClickListener(clickListener)
        findViewById<View>(R.id.btn_login_by_pass).setOnClickListener(clickListener)
        findViewById<View>(R.id.iv_voice).setOnClickListener(clickListener)

        val languageIcon = findViewById<ImageView>(R.id.home_language)
        findViewById<View>(R.id.login_remember).setOnClickListener(clickListener)
        findViewById<CheckBox>(R.id.user_agreement).setOnCheckedChangeListener(
            AgreementCheckListener(this, 0)
        )
        val agreementBox = findViewById<Group>(R.id.user_agreement_box)
        // The same flag that shows the agreement box also makes register and login require
        // agreementChecked.
        if (AppFlags.agreementRequired) {
            agreementBox.visibility = View.VISIBLE
        } else {
            agreementBox.visibility = View.GONE
        }

        val agreementTextView = findViewById<TextView>(R.id.user_agreement_text)
        val spannable =
            SpannableStringBuilder(getString(R.string.check_agreement) as CharSequence?)
        // The span covers the whole text, so a tap anywhere on it reaches UserAgreementSpan.
        spannable.setSpan(
            UserAgreementSpan(this),
            0,
            spannable.length,
            0
        )
        // LinkMovementMethod is what lets a clickable span inside a TextView receive taps.
        agreementTextView.movementMethod = LinkMovementMethod.getInstance()
        agreementTextView.text = spannable

        languageIcon.setOnClickListener(clickListener)
        // Replaces any filters set in the layout with the single PasswordInputFilter.
        this.passwordInput.filters = arrayOf<InputFilter>(PasswordInputFilter())

        // Perform logout operations
        AppIMManager.ins().logout()
        UserManager.getInstance()
        UserManager.logout()

        // Load logo
        val logoImageView = findViewById<ImageView>(R.id.login_logo)
        val domainTextView = findViewById<TextView>(R.id.login_domain_name)

        // With agreementRequired set, the bundled logo is used. Otherwise, when baseInfo exists,
        // loginUrl is loaded with the same drawable as placeholder and error image. When neither
        // applies, the layout's logo stays.
        if (AppFlags.agreementRequired) {
            logoImageView.setImageResource(R.drawable.logo_login)
        } else if (UserConfig.baseInfo != null) {
            ImageLoader.load(
                this,
                UserConfig.baseInfo.loginUrl,
                R.drawable.logo_login,
                R.drawable.logo_login,
                false,
                logoImageView
            )
            if (!TextUtils.isEmpty(UserConfig.baseInfo.floorUrl)) {
                domainTextView.visibility = View.VISIBLE
                domainTextView.text = UserConfig.baseInfo.floorUrl.replace("https://", "")
            }
        }

        // Remove Push account
        val delAccountCallback = DelAccountCallback()
        // The CUSTOM and IMEI account types are removed together in a single delAccounts call.
        val account = HashSet<Int>().apply {
            add(XGPushManager.AccountType.CUSTOM.value)
            add(XGPushManager.AccountType.IMEI.value)
        }
        XGPushManager.delAccounts(context, account, delAccountCallback)

        // Play the login background video
        videoView.setVideoURI(Uri.parse("android.resource://$packageName/raw/login_video"))
        videoView.start()
        videoView.setOnPreparedListener(VideoPreparedListener(this))

        // A null or empty extra is normalized to "", so the check below skips the dialog.
        if (intent != null) {
            showTip = intent.getStringExtra("showTip")
            if (StringUtils.isEmpty(showTip)) {
                showTip = ""
            }
        }
        // A failure while showing the alert is swallowed, so onCreate still completes.
        try {
            if (!StringUtils.isEmpty(showTip)) {
                LogUtils2.log(showTip)
                DialogUtils.showAlert(
                    this,
                    showTip,
                    a_2(13)
                )
            }
        } catch (e: Exception) {

        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onResume() {
        super.onResume()
        // Redraws the icon from voiceOn. Because onStop resets it to true, a screen that comes
        // back shows the open icon.
        if (this.voiceOn) {
            this.voiceIcon.setImageResource(R.drawable.voice_open)
        } else {
            this.voiceIcon.setImageResource(R.drawable.voice_close)
        }
    }

    /**
     * This override is empty, so this activity does no addToWindow work.
     */
    override fun addToWindow(flag: Boolean) {
    }

    fun loginWithToken(token: String) {
        // The token is set before the request so that the user-info call below carries it.
        ApiConfig.setToken(token)
        val callback = object : JsonCallback<String>() {
            override fun onSuccess(i: Int, s: String?, o: String?) {
                val result = o
                // The user cache is cleared and loading is hidden whether the code is 0 or not.
                UserManager.cache.clear()
                val activity = this@LoginModeSelActivity
                activity.hideLoading()
                if (i == 0) {
                    // Process the returned user info on a background thread
                    Thread(i_2(result, 20)).start()
                    // The main screen starts before this activity finishes, and the parsing thread
                    // runs independently of both.
                    ActivityUtils.record(LoginModeSelActivity::class.java)
                    CommonMainNew.start(activity)
                    activity.finish()
                } else {
                    // A failed info request wipes the "userinfo" preferences. Code 993 shows the
                    // account-stopped text, and any other code shows the server message.
                    SpUtils.of("userinfo").clear()
                    if (i == 993) {
                        ToastUtils.show(activity.getString(R.string.accountStop))
                    } else {
                        ToastUtils.show(s)
                    }
                }
            }
        }
        val url = ApiUrls.build(StringBuilder(), "/center-client/sys/user/get/info")
        val params = BaseRequest.buildParams()
        if (-1L >= 0L) {
            params["uid"] = -1L
        }
        BaseRequest.post("", url, params, callback)
    }

    override fun onClick(view: View) {
        // Rapid repeat taps are dropped before any view is examined.
        if (AppUtils.isFastClick()) return

        val viewId = view.id
        val trimmedUsername = usernameInput.text.toString().trim()
        val trimmedPassword = passwordInput.text.toString().trim()

        if (viewId == R.id.iv_voice) {
            // No volume change happens until player has been assigned.
            val mediaPlayer = this.player ?: return
            if (this.voiceOn) {
                // Muting sets both channels to 0, and unmuting sets them back to full volume 1.0.
                mediaPlayer.setVolume(0.0f, 0.0f)
                voiceIcon.setImageResource(R.drawable.voice_close)
                voiceOn = false
            } else {
                mediaPlayer.setVolume(1.0f, 1.0f)
                voiceIcon.setImageResource(R.drawable.voice_open)
                voiceOn = true
            }
        }

        if (viewId == R.id.tv_register) {
            if (AppFlags.agreementRequired && !this.agreementChecked) {
                ToastUtils.show(getString(R.string.check_agreement_tip))
                return
            } else {
                // Register opens LoginActivity on page 0 with an empty phone extra.
                val pageType = LoginPageType.ModifyUserinfo
                AppState.rankOpened = true
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("pageType", pageType)
                intent.putExtra("phone", "")
                intent.putExtra("pageNum", 0)
                startActivity(intent)
            }
        }

        // An email address goes to the email registration check and anything else goes to the
        // phone check.
        if (viewId == R.id.login_forget_password) {
            if (TextUtils.isEmpty(trimmedUsername)) {
                ToastUtils.show(getString(R.string.login_hint))
                return
            }
            val isEmailFormat =
                !trimmedUsername.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(trimmedUsername)
                    .matches()

            // The entered account, whether email or phone, is passed on and later becomes the
            // "phone" extra of LoginActivity.
            val callback = ForgotPasswordCallback(this, trimmedUsername)
            // The same URL tag is set for both the phone check and the email check.
            callback.setUrlTag("phone/isRegiste")
            val urlBuilder = StringBuilder(ApiConfig.getBaseUrl())
            val params = BaseRequest.buildParams()
            if (!isEmailFormat) {
                params["mobile"] = trimmedUsername
                urlBuilder.append("/center-client/sys/user/phone/isRegiste")
            } else {
                params["email"] = trimmedUsername
                urlBuilder.append("/center-client/sys/user/email/isRegiste")
            }
            BaseRequest.post("", urlBuilder.toString(), params, callback)
        }

        // Back opens the main screen and closes this one.
        if (viewId == R.id.layout_back) {
            CommonMainNew.start(this)
            finish()
        }

        if (viewId == R.id.iv_kefu) {
            ServicesActivity.start(this)
        }

        if (viewId == R.id.home_language) {
            startActivity(Intent(this, MultiLanguageActivity::class.java))
        }

        if (viewId == R.id.btn_login_by_pass) {

            if (TextUtils.isEmpty(trimmedUsername)) {
                ToastUtils.show(getString(R.string.login_hint))
                return
            } else {
                // A phone number must start with 0 and be exactly 10 characters, so "0912345678"
                // passes while "912345678" fails.
                val isPhoneNumber =
                    !trimmedUsername.isEmpty() && trimmedUsername.startsWith("0") && trimmedUsername.length == 10
                val isEmailFormat =
                    !trimmedUsername.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(trimmedUsername).matches()

                // The checks run in order: account format, then password, then agreement. The
                // first failure shows a toast and stops the login.
                if (!isPhoneNumber && !isEmailFormat) {
                    ToastUtils.show(getString(R.string.mobile_or_email_error))
                    return
                } else if (TextUtils.isEmpty(trimmedPassword)) {
                    ToastUtils.show(getString(R.string.toast_tip_password))
                    return
                } else if (AppFlags.agreementRequired && !this.agreementChecked) {
                    ToastUtils.show(getString(R.string.check_agreement_tip))
                    return
                } else {
                    BetSelectionManager.defaultMultiple = 0

                    // The loading shown here is hidden by LoginCallback when the reply arrives.
                    this.showLoading()
                    val callback = LoginCallback(this, trimmedUsername)
                    val urlBuilder = StringBuilder(ApiConfig.getBaseUrl())
                    val params = BaseRequest.buildParams()

                    // Only the email test picks the endpoint. At this point any non-email account
                    // is a 10-character number starting with 0.
                    if (trimmedUsername.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(trimmedUsername)
                            .matches()
                    ) {
                        urlBuilder.append("/center-client/sys/auth/new/email/login")
                        params["email"] = trimmedUsername
                    } else {
                        urlBuilder.append("/center-client/sys/auth/new/phone/login")
                        params["mobile"] = trimmedUsername
                    }
                    callback.setUrlTag("/phone/login")
                    params["password"] = trimmedPassword
                    // Location and coordinates are sent as fixed placeholder values, alongside the
                    // app version, device model and OS release.
                    params["address"] = "unknow"
                    params["city"] = ""
                    params["province"] = ""
                    params["softVersion"] = AppVersionUtils.getSoftVersion()
                    params["model"] = DensityUtils.getDeviceModel()
                    params["version"] = Build.VERSION.RELEASE
                    params["x"] = ""
                    params["y"] = ""
                    BaseRequest.post("", urlBuilder.toString(), params, callback)
                }
            }
        }
    }

    companion object {
        const val defaultPageNum = 0


        @JvmStatic
        fun start(context: Context) {
            // Delegates to start2, which launches the screen without extras or flags.
            start2(context)
        }

        @JvmStatic
        fun start2(context: Context) {
            context.startActivity(Intent(context, LoginModeSelActivity::class.java))
        }

        @JvmStatic
        fun startWithTip(context: Context, tip: String?) {
            AppState.rankOpened = true
            val intent = Intent(context, LoginModeSelActivity::class.java)
            // A non-Activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is
            // required.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("showTip", tip)
            context.startActivity(intent)
        }
    }

    override fun onStop() {
        super.onStop()
        // Reset so the screen treats sound as on when it is shown again.
        voiceOn = true
    }
}
