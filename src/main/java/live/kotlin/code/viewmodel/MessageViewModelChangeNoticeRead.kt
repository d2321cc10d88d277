package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun CoroutineScope.changeNoticeRead(
    isShowDialog: Boolean,
    viewModel: BaseViewModel,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    isShowErrorToast: Boolean,
    info: NoticeBean,
    messageViewModel: MessageViewModel
) {
    if (isShowDialog) {
        viewModel.loadingChange.showDialog.postValue(loadingMessage)
    }
    var body = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())
    // Prefer the encrypted body; the plain JSON body stays if encryption fails
    try {
        body =
            EncryptUtils.encryptAuth(jsonBody.toByteArray()).toRequestBody("application/json; charset=utf-8".toMediaType())
    } catch (e: Exception) {
        e.stackTrace
    }
    runCatching {
        Post<BaseEntity<Any>>(path) {
            this.body = body
        }.await()
    }.onSuccess {
        if (isShowDialog) {
            viewModel.loadingChange.dismissDialog.postValue(false)
        }
        runCatching {
            if (TextUtils.equals(it.code, "0")) {
                it.data
                info.status = 1
                messageViewModel.bindNoticeData.value = messageViewModel.bindNoticeData.value
                val value = messageViewModel.bindUnReadInfo.value
                val num = value?.noticeUnreadNum ?: 0
                value?.noticeUnreadNum = (num - 1)
                value?.updateTotal()
                messageViewModel.bindUnReadInfo.value = value
            } else {
                if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                    viewModel.onTokenError(it.msg)
                } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                    viewModel.onIpLimitError()
                } else if (isShowErrorToast) {
                    ToastUtils.show(it.msg)
                }
                if (it.code == XmError.SMS_Xm_ERROR.value) {
                    XmAppException(
                        XmError.SMS_Xm_ERROR, null
                    )
                } else {
                    XmAppException(it.code ?: "", it.msg, "")
                }
            }
        }.onFailure {
            LogUtils.d("error_api postRequest onError " + it.message)
        }
    }.onFailure {
        LogUtils.d("error_api postRequest onError " + it.message)
        if (isShowDialog) {
            viewModel.loadingChange.dismissDialog.postValue(false)
        }
    }
}
