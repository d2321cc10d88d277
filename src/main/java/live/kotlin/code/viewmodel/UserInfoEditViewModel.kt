/*
 * Handles profile edits for the current user: changing the avatar or sex, choosing a preset
 * avatar, uploading an image, and querying the determine/pwd endpoint. Both upLoadImage and
 * getSystemAvatar end in doUpdateUserInfoApi with type 1, turning an uploaded or preset file path
 * into an https URL first. Results reach observers through two ObservableValue fields read via
 * their getters. The preset list is cached in mAvatars, so a call with a negative index can load
 * it before later calls pick an entry by index.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.live.bw.R
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.UploadUserIconBean
import com.live.fox.manager.UserManager
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import java.io.File
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.AvatraInfo
import livedata.ObservableValue
import util.GsonHolder
import event.EventBusHelper
import util.ListUtils
import app.support.ApiConfig
import app.ui.AppContextHolder

/**
 * Takes the lifecycle owner as a WeakReference and passes it straight to BaseViewModel.
 */
class UserInfoEditViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    /**
     * 系统预设头像
     */
    @JvmField
    var mAvatars: List<AvatraInfo>? = null

    // 修改成功后置为 true
    private val bindNotifyPage =
        ObservableValue(false)

    // determine/pwd 接口返回的数据
    private val bindPwdString =
        ObservableValue("")

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
        }
    }

    /**
     * 更新用户信息
     *
     * @param type 1：表示修改头像 其他：表示修改性别
     * */
    fun doUpdateUserInfoApi(headImageUrl: String, sex: Int, type: Int) {
        var finalHeadImageUrl = headImageUrl
        val user = UserManager.getInstance().currentUser
        if (!StringUtils.isEmpty(headImageUrl)) {
            finalHeadImageUrl = headImageUrl.replace("http:", "https:")
            user.setAvatar(finalHeadImageUrl)
        }
        val path: String = ApiConfig.centerUrl + "/center-client/sys/user/modify/user/info"
        val params: MutableMap<String, String> = HashMap()
        // Only one field is sent per call: type 1 gives {"avatar": url}, and any other type gives
        // {"sex": "2"} for sex 2.
        if (type == 1) {
            params["avatar"] = finalHeadImageUrl
        } else {
            params["sex"] = sex.toString()
        }
        val finalPath1 = path
        val message = AppContextHolder.context?.getString(R.string.baseLoading) ?: ""
        val requestBody: String = GsonHolder.gson.toJson(params)
        postMapRequest<Any>(
            isShowDialog = true,
            loadingMessage = message,
            jsonBody = requestBody,
            path = finalPath1,
            isShowErrorToast = true,
        ) { _ ->
            if (type == 1 && !StringUtils.isEmpty(finalHeadImageUrl)) {
                user.setAvatar(finalHeadImageUrl)
            }
            // A negative sex is still sent to the server but is not stored on the local user.
            if (sex >= 0 && type != 1) {
                UserManager.getInstance().currentUser.setSex(sex)
            }
            // Setting this to true signals observers that the update succeeded.
            getBindNotifyPage().value = true
            showToastTip(true, AppContextHolder.context?.getString(R.string.modifySuccess) ?: "")
        }
        // This sits outside the success callback, so event 1000 is posted whether or not the
        // update succeeds.
        EventBusHelper.getInstance().post(MessageEvent(1000))
    }

    /**
     * 请求 determine/pwd 接口，结果写入 bindPwdString
     */
    fun getDeterminePwd() {
        val path: String = ApiConfig.centerUrl + "/center-client/sys/user/determine/pwd"
        val params: MutableMap<String, String> = HashMap()
        val finalPath1 = path
        val message = AppContextHolder.context?.getString(R.string.baseLoading) ?: ""
        val requestBody: String = GsonHolder.gson.toJson(params)
        // The request sends an empty JSON map, and the string returned is published through
        // bindPwdString.
        postMapRequest<String>(
            isShowDialog = true,
            loadingMessage = message,
            jsonBody = requestBody,
            path = finalPath1,
            isShowErrorToast = true,
        ) { data ->
            getBindPwdString().value = data
        }
    }

    /**
     * 获取系统预设头像
     *
     * @param pos 预设头像下标；小于0或本地无列表时先请求列表
     */
    fun getSystemAvatar(pos: Int, isShowDialog: Boolean = true) {
        // A negative index or a missing list triggers a fetch; calling with pos -1 just refreshes
        // the cache and applies nothing.
        if (pos < 0 || mAvatars.isNullOrEmpty()) {
            val finalPath1: String = ApiConfig.configUrl + "/config-client/config/getSystemAvatar"
            val params: MutableMap<String, String?> = HashMap()
            val message = AppContextHolder.context?.getString(R.string.baseLoading) ?: ""
            getRequest<List<AvatraInfo>>(
                isShowDialog = isShowDialog,
                loadingMessage = message,
                path = finalPath1,
                params = params,
                isShowErrorToast = false,
            ) { data ->
                mAvatars = data
                // After the fetch, an entry is applied only when the index is in range: with 3
                // avatars, pos 2 applies the third and pos 3 does nothing.
                if (pos >= 0 && (mAvatars?.size ?: 0) > pos) {
                    val path: String? = mAvatars?.let { ListUtils.get(pos, it) }?.filePath
                    val item: String = if (path != null && path.startsWith("http")) path else "https://$path"
                    doUpdateUserInfoApi(item, 0, 1)
                }
            }
        } else {
            // This branch is reached only when pos is zero or more and the list is already cached,
            // so no network call is made for the list.
            if ((mAvatars?.size ?: 0) > pos) {
                val path: String? = mAvatars?.let { ListUtils.get(pos, it) }?.filePath
                val avatar: String = if (path != null && path.startsWith("http")) path else "https://$path"
                doUpdateUserInfoApi(avatar, 0, 1)
            }
        }
    }

    /**
     * 上传头像
     *
     * @param path       照片或者图片存储位置
     * @param isUserIcon 是否上传到用户头像接口
     * @param needDel    上传成功后是否删除本地文件
     */
    fun upLoadImage(path: String?, isUserIcon: Boolean = true, needDel: Boolean = false) {
        // A null or empty path returns at once, with no request and no toast.
        if (TextUtils.isEmpty(path)) {
            return
        }
        // isUserIcon chooses the user-icon upload endpoint on centerUrl; otherwise the general
        // upload endpoint on configUrl is used.
        val finalPath = if (isUserIcon)
            ApiConfig.centerUrl + "/center-client/center/upload/userIcon" else ApiConfig.configUrl + "/config-client/upload/"
        val params: MutableMap<String, String?> = HashMap()

        val message = AppContextHolder.context?.getString(R.string.pictureUploading) ?: ""
        postFileMapRequest<UploadUserIconBean>(
            isShowDialog = true,
            loadingMessage = message,
            path = finalPath,
            params = params,
            filePath = path ?: "",
            isShowErrorToast = true,
            success = { data ->
                val filePath = data?.filePath
                val finalUrl =
                    if (filePath != null && filePath.startsWith("http")) filePath else "https://$filePath"
                doUpdateUserInfoApi(finalUrl, 0, 1)
                if (needDel) {
                    // The local file is deleted only after a successful upload and once the
                    // profile update has been started; the result of delete is ignored.
                    val file = File(path ?: "")
                    file.delete()
                }
            },
            error = {
                ToastUtils.showToast(AppContextHolder.context?.getString(R.string.upload_image_error) ?: "")
            }
        )
    }

    fun getBindNotifyPage(): ObservableValue<Boolean> {
        return bindNotifyPage
    }

    fun getBindPwdString(): ObservableValue<String> {
        return bindPwdString
    }
}
