/*
 * Sends a JSON payload as an encrypted POST to the given path and shows a loading dialog through
 * the view model while it runs. A response whose code is "0" counts as success. Other codes go to
 * the view model's token or IP-limit handlers, or are shown as a toast.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import app.state.UserConfig
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets

suspend fun CoroutineScope.letterRead(
    isShowDialog: Boolean,
    viewModel: BaseViewModel,
    loadingMessage: String,
    jsonData:String,
    pathUrl: String,
    isShowErrorToast: Boolean
) {
    // The dialog is posted before encryption and the request so it stays visible for both, and
    // each later path closes it only when this flag is set.
    if (isShowDialog) viewModel.loadingChange.showDialog.postValue(loadingMessage)
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    // This is the plain JSON body, so if encryption below throws, the request is sent unencrypted.
    var postData = RequestBody.create(mediaType,jsonData)
    //加密请求体
    try {
        val userInfo: BaseInfo? = UserConfig.baseInfo
        val original =
            jsonData.toByteArray(StandardCharsets.UTF_8)
        // Encryption runs on the UTF-8 bytes of the JSON, and its result replaces the plain body
        // with the same media type.
        val encryptAuth = EncryptUtils.encrypt(original)
        postData = RequestBody.create(mediaType, encryptAuth)
    } catch (e: Exception) {
        e.stackTrace
    }
    runCatching {
        // Any network or parsing failure thrown by await lands in the outer onFailure below.
        Post<BaseEntity<Any>>(pathUrl, null) { body = postData }.await()
    }.onSuccess { responseLetterRead ->
        //请求成功 关闭弹窗
        if (isShowDialog) viewModel.loadingChange.dismissDialog.postValue(false)
        runCatching {
            // Only the exact string "0" counts as success, so a null or other code falls to the
            // error branch.
            if (TextUtils.equals(responseLetterRead.code, "0")) {
                responseLetterRead.data
            } else {
                //获取Token失败
                if( responseLetterRead.code == XmError.TOKEN_ERROR.key || responseLetterRead.code == XmError.TOKEN_ERROR1.key){
                    viewModel.onTokenError(responseLetterRead.msg)
                }else if (responseLetterRead.code == XmError.ACCOUNT_RISK_INVALID_IP.key){
                    //检测到当前账号存在风险行为了
                    viewModel.onIpLimitError()
                } else{
                    // Codes other than the token and IP cases reach the user only when the caller
                    // asks for error toasts.
                    if (isShowErrorToast) {
                        ToastUtils.show(responseLetterRead.msg)
                    }
                }
                if(responseLetterRead.code == XmError.SMS_Xm_ERROR.value)
                    XmAppException(XmError.SMS_Xm_ERROR, null)
                else
                    XmAppException(responseLetterRead.code ?: "", responseLetterRead.msg, "")
            }
        }.onFailure { e ->
            android.support.v4.media.e_2.z(
                "error_api postRequest onError ${e.message}",
                arrayOf<Any>(), e, viewModel, isShowErrorToast
            )
        }
    }.onFailure { e ->
        //请求失败 关闭弹窗
        val error = android.support.v4.media.d_2.o(e, viewModel, isShowErrorToast)
        LogUtils.d("error_api postRequest onError $error")
        // The dialog is closed after logging, so a failed request also ends the loading state.
        if (isShowDialog) viewModel.loadingChange.dismissDialog.postValue(false)
    }
}
