/*
 * Shows and edits the signed-in user's avatar, nickname, sex and signature, and routes to the set-
 * or reset-password pages. onCreate binds the views and asks the server about the password state;
 * onResume and each successful update redraw the views from UserHelper.getUser(). Tapping the
 * avatar first checks storage or media-image permissions, then opens a photo picker. uploadAvatar
 * sends the chosen image, and the URL it gets back goes through updateUserInfo, which also handles
 * sex changes. Name and signature edits happen in separate activities.
 */
package com.live.fox.ui.mine.activity

import account.UserHelper
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import callback.UploadCallback
import com.bumptech.glide.Glide
import com.live.fox.R
import com.live.fox.common.BaseHeadActivity
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.UploadUserIconBean
import com.live.fox.data.entity.User
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.data.network.okhttp.ParamUtils
import com.live.fox.data.network.okhttp.RequestParam
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.ActionSheetDialog
import com.live.fox.ui.dialog.LoadingDialog
import com.live.fox.ui.login.LoginActivity
import com.live.fox.ui.login.LoginPageType
import com.live.fox.ui.login.UiTask
import com.live.fox.ui.live.PermissionDialogListener
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.DeviceUtils
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StatusBarUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.WindowUtils
import app.state.AppState
import app.state.UserConfig
import config.AppFlags
import util.AppUtils
import app.net2.BaseRequest
import app.net2.HttpClient
import transform.CircleBorderTransform
import java.io.File
import java.util.ArrayList
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment

open class EditUserInfoActivity : BaseHeadActivity() {
    lateinit var modifyPs: TextView
    lateinit var iv_head: ImageView
    lateinit var tv_name: TextView
    lateinit var tv_sex: TextView
    lateinit var tv_qianMing: TextView
    /**
     * uploadAvatar reads this URI's path as the local file to send, and it returns early while the
     * URI is null.
     */
    @JvmField
    var imageUri: Uri? = null

    /**
     * Read from the launching intent's "phone" extra and forwarded to both password pages.
     */
    var phone: String? = null

    /**
     * Server path of the last uploaded avatar; it always carries a scheme before it is loaded or
     * saved.
     */
    var uploadedAvatarUrl: String? = null;
    /**
     * Counts the granted entries in one permission result; it is reset to 0 after each result, so
     * the next request starts from zero.
     */
    var grantedCount = 0
    /**
     * Compared with "succ" and "err" when the password row is tapped; any other value, including
     * this initial empty string, makes that tap do nothing.
     */
    @JvmField
    var resultStatus = ""

    /**
     * A single handler serves every clickable row and branches on the view id; a fast repeated
     * click is dropped before any branch runs.
     */
    override fun onClick(v: View) {
        if (AppUtils.isFastClick()) {
            return
        }
        val id = v.id
        var alreadyGranted = true
        if (id == R.id.iv_head) {
            // Runtime permissions exist only from API 23, so on older devices alreadyGranted stays
            // true and the picker opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val requestList: MutableList<String?> = ArrayList()
                // Before API 33 the legacy read and write storage permissions are checked; from
                // API 33 on, only READ_MEDIA_IMAGES is checked.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) requestList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (androidx.core.content.ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) requestList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                    ) requestList.add(Manifest.permission.READ_MEDIA_IMAGES)
                }
                // Request code 4096 must match the check in onRequestPermissionsResult, which
                // opens the picker once every requested permission is granted.
                if (requestList.size != 0) {
                    alreadyGranted = false
                    androidx.core.app.ActivityCompat.requestPermissions(
                        this, requestList.toTypedArray(), 4096
                    )
                }
            }
            // This stays true only when nothing was missing, so the picker opens at once;
            // otherwise it waits for the permission result.
            if (alreadyGranted) {
                openPhotoPicker()
            }
        }
        if (id == R.id.rl_name) {
            // Uses the user loaded by refreshUserView, which onResume calls before any tap can
            // arrive.
            val name = currentUser!!.nickname
            navigation.NavigationFlags.isInternalJump = true
            val intent = Intent(this, EditorNameActivity::class.java)
            intent.putExtra("name", name)
            startActivity(intent)
        }
        if (id == R.id.rl_sex) {
            val genders = arrayOf(
                getString(R.string.boy),
                getString(R.string.girl)
            )
            val actionSheetDialog = ActionSheetDialog(this, 1)
            actionSheetDialog.setItems(genders)
            actionSheetDialog.setEventListener(object : ActionSheetDialog.ActionSheetListener {
                override fun onItemSelected(
                    dialog: ActionSheetDialog,
                    actionItem: ActionSheetDialog.ActionItem,
                    index: Int
                ) {
                    // Sheet index 0 (boy) becomes sex 1 and index 1 (girl) becomes 2. postType 3
                    // sends only the sex, while the current avatar is passed along so the cached
                    // copy keeps it.
                    updateUserInfo(currentUser!!.avatar, index + 1, 3)
                }

                override fun onCancel(dialog: ActionSheetDialog) {}
            })
            actionSheetDialog.show()
        }
        if (id == R.id.rl_qianming) {
            val mark = currentUser!!.signature
            navigation.NavigationFlags.isInternalJump = true
            val intent = Intent(this, EditorMarkActivity::class.java)
            intent.putExtra("mark", mark)
            startActivity(intent)
        }
        if (id == R.id.layout_password) {
            // The SetPwd and ResetPwd branches pass the same phone and DEFAULT_INDEX extras; only
            // the page type differs.
            if ("succ" == resultStatus) {
                val type = LoginPageType.SetPwd
                navigation.NavigationFlags.isInternalJump = true
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("pageType", type)
                intent.putExtra("phone", phone)
                intent.putExtra("pageNum", DEFAULT_INDEX)
                startActivity(intent)
            } else if ("err" == resultStatus) {
                val type = LoginPageType.ResetPwd
                navigation.NavigationFlags.isInternalJump = true
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("pageType", type)
                intent.putExtra("phone", phone)
                intent.putExtra("pageNum", DEFAULT_INDEX)
                startActivity(intent)
            }
        }
    }

    /**
     * @param head     avatar url
     * @param sex      1 boy  2 girl
     * @param postType 1-avatar  3-gender
     */
    fun updateUserInfo(head: String?, sex: Int, postType: Int) {
        // Patches the cached user object in place. Its avatar is rewritten before the request is
        // sent, and avatar and sex are written again only when the server answers with code 0,
        // followed by a view refresh and a success toast.
        val user = UserHelper.getUser()
        var tmp = head
        if (!StringUtils.isEmpty(tmp)) {
            // Every "http:" becomes "https:", so a URL that already uses https is left unchanged.
            tmp = tmp!!.replace("http:", "https:")
            user.avatar = tmp
        }
        val headPath = tmp
        // A gender update (postType 3) sends the integer sex; any other type sends the rewritten
        // avatar URL, which may be null or empty.
        val postData: Any? = if (postType == 3) sex else tmp
        HttpClient.modifyUserInfo(postType, postData, object : JsonCallback<Any>() {
            override fun onSuccess(code: Int, msg: String?, obj: Any?) {
                val result = obj as String?
                if (!StringUtils.isEmpty(result)) {
                    LogUtils2.log("modifyUserInfo result : $result")
                }
                hideLoading()
                if (code == 0) {
                    if (!StringUtils.isEmpty(headPath)) {
                        user.avatar = headPath
                    }
                    // A negative sex skips this write. The avatar path passes currentUser.sex, so
                    // it rewrites the value already stored.
                    if (sex >= 0) {
                        UserHelper.getUser().sex = sex
                    }
                    refreshUserView()
                    showToastTip(true, getString(R.string.modifySuccess))
                } else {
                    showToastTip(false, msg)
                }
            }
        })
        // Posted as soon as the request is queued, without waiting for its result.
        org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent(1000))
    }

    var currentUser: User? = null
    lateinit var progressDialog: LoadingDialog
    /**
     * Shows the picker with "from_register" set to false and hands it AvatarPickCallback to
     * receive the chosen photo, then starts UiTask with type 2 on a new thread.
     */
    fun openPhotoPicker() {
        val imgPickerFragment = SelectPhotoDialogFragment()
        val args = Bundle()
        args.putBoolean("from_register", false)
        imgPickerFragment.apply {
            arguments = args
            onPhotoSelected = AvatarPickCallback(this@EditUserInfoActivity)
            show(supportFragmentManager, "select")
        }

        Thread(UiTask(this, 2)).start()
    }

    /**
     * upload profile picture
     */
    fun uploadAvatar() {
        if (imageUri == null) {
            return
        }
        // The URI path is used directly as a filesystem path, so only a file-style URI names a
        // readable file here.
        val file = java.io.File(imageUri!!.path)
        progressDialog = showLoadingDialog(getString(R.string.pictureUploading), false, true)
        val callback: UploadCallback = object : UploadCallback() {
            override fun onFailure(msg: String?) {
                super.onFailure(msg)
                hideLoading()
                progressDialog.dismiss()
            }

            // On code 0 the returned filePath becomes the new avatar. It is drawn into iv_head on
            // the UI thread while the activity is alive, then saved through updateUserInfo with
            // postType 1 and the current sex.
            override fun onResult(code: Int, msg: String?, obj: Any?) {
                val uploadBean = obj as UploadUserIconBean?
                hideLoading()
                progressDialog.dismiss()
                if (code != 0) {
                    ToastUtils.show(msg)
                } else {
                    uploadedAvatarUrl = uploadBean!!.filePath
                    if (!uploadedAvatarUrl!!.startsWith("http")) {
                        uploadedAvatarUrl = "https://$uploadedAvatarUrl"
                    }
                    runOnUiThread {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed) {
                            Glide.with(this@EditUserInfoActivity)
                                .load(uploadedAvatarUrl)
                                .into(iv_head)
                        }
                    }
                    updateUserInfo(uploadedAvatarUrl!!, currentUser!!.sex, 1)
                }
            }
        }
        val url = UrlBuilder.buildUrl(StringBuilder(), "/center-client/center/upload/userIcon")
        val param = RequestParam(url)
        // The same timestamp fills X-Timestamp and goes into the string signed for X-Sign together
        // with the device id, so both headers come from this one value.
        val timestamp = System.currentTimeMillis().toString()
        val sign: String
        sign =
            app.internal.l_2.y(DeviceUtils.getDeviceId(CommonApp.appContext) + "SIGN_SALT" + timestamp)
        param.addHeader("os", AppState.channelId.toString() + "")
        param.addHeader("X-UDID", DeviceUtils.getDeviceId(CommonApp.appContext))
        param.addHeader("X-Timestamp", timestamp)
        param.addHeader("Content-Type", "multipart/form-data")
        param.addHeader("versionTag", "Y")
        val staticsConfig = UserConfig.baseInfo
        param.addHeader(
            "X-Language",
            "YN"
        )
        param.addHeader("X-Sign", sign)
        param.addHeader("X-AppVersion", AppVersionUtils.getVersionName())
        val userInfo = UserManager.getInstance().getUser()
        // X-U is added only for a user with a positive uid, and Authorization only when a saved
        // token is non-empty.
        if (userInfo != null) {
            if (userInfo.uid > 0) {
                param.addHeader("X-U", userInfo.uid.toString())
            }
        }
        val token = SpUtils.getInstance("userinfo").getString(
            "token",
            ""
        )
        if (!StringUtils.isEmpty(token)) {
            param.addHeader("Authorization", "HSBox $token")
        }
        param.addHeader("TEST-FLAG", AppFlags.testFlag.toString())
        param.put("file", file)
        // The upload starts 2 seconds after this call, and the local file is deleted 15 seconds
        // after it if it still exists.
        Handler().postDelayed({
            ParamUtils.upload(param, callback)
        }, 2000)
        Handler().postDelayed({
            if (file.exists()) {
                file.delete()
            }
        }, 15000)
    }

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)
        setContentView(R.layout.edituserinfo_activity)
        // Clearing FLAG_SECURE allows this screen to appear in screenshots and recordings.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        if (intent != null) {
            phone = intent.getStringExtra("phone")
        }
        WindowUtils.setWindowStyle(this)
        StatusBarUtils.setLightMode(this, false)
        setTitleWithPadding(getString(R.string.modifyPersonalMessage), true)
        // All lateinit views are bound here, before any click listener or refresh that reads them
        // can run.
        iv_head = findViewById<View>(R.id.iv_head) as ImageView
        tv_name = findViewById<View>(R.id.tv_name) as TextView
        tv_sex = findViewById<View>(R.id.tv_sex) as TextView
        layout_password = findViewById<View>(R.id.layout_password) as LinearLayout
        tv_qianMing = findViewById<View>(R.id.tv_qianming) as TextView
        modifyPs = findViewById<View>(R.id.modifyPs) as TextView
        iv_head.setOnClickListener(this)
        findViewById<View>(R.id.rl_name).setOnClickListener(this)
        findViewById<View>(R.id.rl_sex).setOnClickListener(this)
        findViewById<View>(R.id.rl_qianming).setOnClickListener(this)
        findViewById<View>(R.id.layout_password).setOnClickListener(this)
        // The password-status reply goes to PasswordStatusCallback, which receives this activity;
        // resultStatus is compared when the password row is tapped.
        val passwordStatusCallback = PasswordStatusCallback(this)
        BaseRequest.post(
            "",
            UrlBuilder.buildUrl(StringBuilder(), "/center-client/sys/user/determine/pwd"),
            BaseRequest.buildParams(),
            passwordStatusCallback
        )

    }

    lateinit var layout_password: LinearLayout
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grants are counted across all results. The picker opens only when the count equals the
        // number of permissions asked for; otherwise a dialog reports the refusal.
        if (requestCode == 4096) {
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++
                }
            }
            if (grantedCount == permissions.size) {
                openPhotoPicker()
            } else {
                AlertDialog.Builder(this@EditUserInfoActivity)
                    .setMessage(getString(R.string.permissionRefusePic))
                    .setPositiveButton(getString(R.string.see), PermissionDialogListener(1)).show()
            }
            grantedCount = 0
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user each time the screen comes back, so edits made in the name and
        // signature activities appear here.
        refreshUserView()
    }

    fun refreshUserView() {
        currentUser = UserHelper.getUser()
        currentUser?.apply {
            val url = avatar
            val placeHolder: Int = R.drawable.img_default
            val color = androidx.core.content.ContextCompat.getColor(this@EditUserInfoActivity, R.color.back_9797)
            // Border width in pixels is 1/density + 0.5, truncated: density 1 gives 1.5 → 1,
            // density 2 gives 1.0 → 1, and density 3 gives about 0.83 → 0.
            val radius = (1.0f / resources.displayMetrics.density + 0.5f).toInt()
            ImageLoader.load(
                this@EditUserInfoActivity, url, R.color.transparent,
                placeHolder,
                true, iv_head, CircleBorderTransform(
                    radius,
                    color
                )
            )
            tv_name.text = nickname
            // Sex 0 or below shows as unknown, 1 shows as boy, and any other positive value shows
            // as girl.
            if (sex <= 0) tv_sex.text = getString(R.string.unknownSex) else tv_sex.text =
                getString(if (sex == 1) R.string.boy else R.string.girl)
            // A null or empty signature is shown as empty text.
            tv_qianMing.text = if (StringUtils.isEmpty(signature)) "" else signature
        }
    }

    companion object {
        /**
         * Sent as "pageNum" to LoginActivity for both password pages.
         */
        const val DEFAULT_INDEX = 0
    }
}
