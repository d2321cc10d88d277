/*
 * Lets the signed-in user view and edit their avatar, nickname, sex, signature and password.
 * refreshUserInfo re-reads the shown values from UserManager on every resume, after a true
 * bind-notify value, and after a nickname save. Taps go through onClick. The avatar tap first
 * passes a runtime permission check, and onRequestPermissionsResult may then open
 * SelectPhotoDialogFragment. Sex changes go straight to the view model. A new nickname comes back
 * through onActivityResult and is saved with HttpClient. The password row opens a login page
 * chosen from the view model's password state string.
 */
package live.kotlin.code.activity

import android.Manifest.permission
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.live.fox.R
import com.live.fox.common.PermissionDialogClickListener
import com.live.fox.data.entity.User
import com.live.fox.databinding.ActivityEdituserinfoBinding
import com.live.fox.ui.dialog.ActionSheetDialog
import com.live.fox.ui.login.LoginActivity
import com.live.fox.ui.login.LoginPageType
import com.live.fox.ui.mine.activity.EditorMarkActivity
import com.live.fox.ui.mine.activity.EditorNameActivity
import com.live.fox.utils.FileUtils2
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.StringUtils
import app.state.AppState
import com.live.fox.manager.UserManager
import transform.CircleBorderTransform
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment
import live.kotlin.code.viewmodel.UserInfoEditViewModel
import app.net2.HttpClient
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.MessageEvent
import event.EventBusHelper

class UserInfoEditActivity : BaseNavbarActivity<ActivityEdituserinfoBinding>(R.layout.activity_edituserinfo) {
    private lateinit var mViewModel: UserInfoEditViewModel
    private var user: User? = null
    /**
     * Counts granted results within one permission callback; it is reset to 0 at the end of that
     * callback so the next request starts fresh.
     */
    private var grantedCount = 0
    override fun initView() {
        setTitle(com.live.bw.R.string.modifyPersonalMessage)
        // Must be set before initData runs, because initData observes this view model.
        mViewModel = ofScopeActivity(UserInfoEditViewModel::class.java)
        binding.viewModel=mViewModel
        addLoadingObserve(mViewModel)

        mViewModel.getSystemAvatar(-1, false)

        // The activity itself is the click listener for these five rows; onClick tells them apart
        // by view id.
        binding.ivHead.setOnClickListener(this)
        binding.rlName.setOnClickListener(this)
        binding.rlSex.setOnClickListener(this)
        binding.rlQianming.setOnClickListener(this)
        binding.layoutPassword.setOnClickListener(this)
    }

    override fun initData() {
        mViewModel.apply{
            getDeterminePwd()
            // A true value means the stored user changed, so the shown fields are read again;
            // false is ignored.
            getBindNotifyPage().observe(this@UserInfoEditActivity){
                if(it){
                    this@UserInfoEditActivity.refreshUserInfo()
                }
            }
            // Also decides the label and the visibility of the password row, which onClick reads
            // again to pick the page. For example, "succ" shows the not-set label and later opens
            // SetPwd, "err" shows the change label and opens ResetPwd, and any other value hides
            // the row.
            getBindPwdString().observe(this@UserInfoEditActivity){passwordState->
                when (passwordState) {
                    "succ"-> {
                        binding.layoutPassword.visibility = View.VISIBLE
                        binding.modifyPs.text = getString(com.live.bw.R.string.noSetPassword)
                    }
                    "err"->{
                        binding.layoutPassword.visibility = View.VISIBLE
                        binding.modifyPs.text = getString(com.live.bw.R.string.password_change)
                    }
                    else -> {
                        binding.layoutPassword.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showPhotoSelector() {
        val photoDialog = SelectPhotoDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("from_register", false)
        photoDialog.arguments = bundle
        // Called with either a picked or preset image uri or a preset resource index. A uri is
        // used first; a resId of 0 or more is used only when no usable uri came back. With a null
        // uri and a negative resId nothing is sent.
        photoDialog.onPhotoSelected = { uri, resId ->
            if (uri != null && uri.path != null) {
                // A picked file wins over a built-in avatar; uri.path must be non-null before
                // upload. A preset avatar comes as its android.resource uri: its image is saved as
                // a file first, as AvatarPickCallback does.
                val path = if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) uri.path
                    else FileUtils2.createImageFile(this).also { f -> contentResolver.openInputStream(uri)!!.use { f.outputStream().use(it::copyTo) } }.path
                mViewModel.upLoadImage(path, needDel = false)
            } else if (resId >= 0) {
                mViewModel.getSystemAvatar(resId)
            }
        }
        photoDialog.show(supportFragmentManager, "select")
    }

    private fun refreshUserInfo() {
        // Caches the user so that onClick can read the nickname, signature, email and phone later;
        // if there is no user, the fields keep their old text.
        this.user = UserManager.getUser()
        user?.let{
            val avatar =it.avatar
            val borderColor: Int = ContextCompat.getColor(this, R.color.back_9797)
            val ivHead=binding.ivHead
            ImageLoader.loadImage(this, avatar, R.color.transparent, R.drawable.img_default, true,ivHead,CircleBorderTransform((1.0f / resources.displayMetrics.density + 0.5f).toInt(),borderColor))
            binding.tvName.text=it.nickname
            // Values of 0 or below show unknown sex, 1 shows boy, and any other positive value (2,
            // 5, …) shows girl.
            if (it.sex <= 0) {
                binding.tvSex.text=getString(com.live.bw.R.string.unknownSex)
            } else {
                binding.tvSex.text=getString(if(it.sex==1)com.live.bw.R.string.boy else com.live.bw.R.string.girl)
            }
            binding.tvQianming.text=if (StringUtils.isEmpty(it.signature)) "" else it.signature
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_head->{
                //获取权限
                var hasExternalStorage = true
                // Runtime permissions exist only from API 23; below that the selector opens at
                // once. For API 23–32 the storage read and write permissions are checked; from 33
                // only READ_MEDIA_IMAGES is checked.
                if (Build.VERSION.SDK_INT >= 23) {
                    val permissionIdentifies = ArrayList<String>()
                    if (Build.VERSION.SDK_INT < 33) {
                        if(ContextCompat.checkSelfPermission(this,permission.WRITE_EXTERNAL_STORAGE)!=PermissionChecker.PERMISSION_GRANTED) {
                            permissionIdentifies.add(permission.WRITE_EXTERNAL_STORAGE)
                        }
                        if(ContextCompat.checkSelfPermission(this,permission.READ_EXTERNAL_STORAGE)!=PermissionChecker.PERMISSION_GRANTED){
                            permissionIdentifies.add(permission.READ_EXTERNAL_STORAGE)
                        }
                    } else {
                        if(ContextCompat.checkSelfPermission(this,permission.READ_MEDIA_IMAGES)!=PermissionChecker.PERMISSION_GRANTED){
                            permissionIdentifies.add(permission.READ_MEDIA_IMAGES)
                        }
                    }

                    // If any permission is missing, the selector is not opened here;
                    // onRequestPermissionsResult opens it under request code 4096 once every
                    // requested permission is granted.
                    if (permissionIdentifies.size != 0) {
                        ActivityCompat.requestPermissions(this, permissionIdentifies.toTypedArray(),
                            4096
                        )
                        hasExternalStorage = false
                    }
                }
                if (hasExternalStorage) {
                    showPhotoSelector()
                }
            }
            R.id.rl_sex->{
                val ss = arrayOf(getString(com.live.bw.R.string.boy), getString(com.live.bw.R.string.girl))
                ActionSheetDialog(this, 1).apply {
                    setItems(ss)
                    setEventListener(object : ActionSheetDialog.ActionSheetListener {
                        override fun onItemSelected(
                            sheet: ActionSheetDialog,
                            item: ActionSheetDialog.ActionItem,
                            position: Int
                        ) {
                            // The sheet lists boy then girl, so position 0 sends 1 and position 1
                            // sends 2, which matches the mapping in refreshUserInfo.
                            mViewModel.doUpdateUserInfoApi("", position + 1, 3)
                        }

                        override fun onCancel(sheet: ActionSheetDialog) {

                        }
                    })
                }.show()
            }
            R.id.rl_name->{
                val s=user?.nickname
                AppState.rankOpened = true
                val intent = Intent(this, EditorNameActivity::class.java)
                intent.putExtra("name",s)
                // Uses the result form, so the edited name arrives in onActivityResult under
                // REQUEST_NAME.
                startActivityForResult(intent, REQUEST_NAME)
            }
            R.id.rl_qianming->{
                // No result is read back; the signature row is refreshed from UserManager in
                // onResume on return.
                val mark = user!!.signature
                AppState.rankOpened = true
                val intent = Intent(this, EditorMarkActivity::class.java)
                intent.putExtra("mark", mark)
                startActivity(intent)
            }
            R.id.layout_password->{
                // Email is used when it is non-empty; otherwise the phone is used, which may be
                // null when there is no user.
                val userName = if (!TextUtils.isEmpty(user?.email)) user?.email else user?.phone
                // The same two states that set the row label in initData decide the page: "succ"
                // opens SetPwd and "err" opens ResetPwd; any other state does nothing.
                if (TextUtils.equals("succ",mViewModel.getBindPwdString().value)){
                    AppState.rankOpened = true
                    val intent = Intent(this, LoginActivity::class.java)
                    val type = LoginPageType.SetPwd
                    intent.putExtra("pageType", type)
                    intent.putExtra("phone", userName)
                    intent.putExtra("pageNum", 0)
                    startActivity(intent)
                }else if(TextUtils.equals("err",mViewModel.getBindPwdString().value)){
                    AppState.rankOpened = true
                    val intent = Intent(this, LoginActivity::class.java)
                    val type = LoginPageType.ResetPwd
                    intent.putExtra("pageType", type)
                    intent.putExtra("phone", userName)
                    intent.putExtra("pageNum", 0)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EditorNameActivity hands the confirmed nickname back under "name"; it is saved here.
        val name = data?.getStringExtra("name")
        // A cancelled edit, another request code, or a missing name skips the save.
        if (requestCode == REQUEST_NAME && resultCode == RESULT_OK && name != null) {
            HttpClient.modifyUserInfo(2, name, object : JsonCallback<String>() {
                override fun onSuccess(code: Int, msg: String?, result: String?) {
                    // Only code 0 counts as success: the cached user's nickname is updated, the
                    // row is redrawn and MessageEvent(1000) is posted. Any other code shows the
                    // server's message as a failure toast.
                    if (code == 0) {
                        // If there is no cached user, the safe call skips the assignment, but the
                        // refresh and the event still run.
                        UserManager.getUser()?.nickname = name
                        refreshUserInfo()
                        EventBusHelper.getInstance().post(MessageEvent(1000))
                        mViewModel.showToastTip(true, getString(com.live.bw.R.string.modifySuccess))
                    } else {
                        mViewModel.showToastTip(false, msg)
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads on each return to the front, so edits made on screens launched from here show
        // up without a result.
        refreshUserInfo()
    }

    override fun onRequestPermissionsResult(requestCode: Int, grantPermissions: Array<String>, grantResults: IntArray){
        super.onRequestPermissionsResult(requestCode, grantPermissions, grantResults)
        // Only the request sent from the avatar tap is handled. For example, if two permissions
        // were asked for and one was granted, 1 ≠ 2 and the refusal dialog shows instead of the
        // selector.
        if (4096 == requestCode) {
            for (grantResult in grantResults) {
                if (PackageManager.PERMISSION_GRANTED == grantResult) {
                    grantedCount++
                }
            }
            if (grantedCount == grantPermissions.size) {
                showPhotoSelector()
            } else {
                AlertDialog.Builder(this)
                    .setMessage(getString(com.live.bw.R.string.permissionRefusePic))
                    .setPositiveButton(getString(com.live.bw.R.string.see), PermissionDialogClickListener(3))
                    .show()
            }
            grantedCount = 0
        }
    }


    companion object {
        /**
         * Request code that ties the nickname editor's result to the save in onActivityResult.
         */
        const val REQUEST_NAME = 1
    }
}
