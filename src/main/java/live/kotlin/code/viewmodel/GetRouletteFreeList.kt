/*
 * Posts a JSON string to the given api and passes the decoded list of free spin entries to
 * setFreeSpinData. The body starts as plain JSON and is then replaced by the
 * EncryptUtils.encryptAuth output. If encryption throws, the plain body is sent. A response code
 * of "0" counts as success. Token and IP-limit codes go to the base model's handlers, and other
 * codes may show a toast with the message. Failures in the request or in handling its result are
 * logged.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** 公共请求 */
internal suspend fun BigSpinViewModel.getRouletteFreeList(
    scope: CoroutineScope,
    model: BaseViewModel,
    isShowDialog: Boolean,
    loadingMessage: String,
    jsonObject: String,
    api: String,
    isShowErrorToast: Boolean
) {
    if (isShowDialog) model.loadingChange.showDialog.i(loadingMessage)

    //创建json的请求体
    var requestBody: RequestBody =
        jsonObject.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    //加密body参数
    try {
        // UTF-8 encoding matches the charset declared on the media type of both bodies.
        val bytes = jsonObject.toByteArray(StandardCharsets.UTF_8)
        // 出入参加密
        val aes = EncryptUtils.encryptAuth(bytes)
        requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            aes
        )
    } catch (e: Exception) {
        e.stackTrace
    }

    // runCatching around await sends network, HTTP and parse failures to the outer exceptionOrNull
    // block instead of letting them escape this suspend function.
    runCatching {
        scope.Post<BaseEntity<List<BigSpinEntity>>>(api) {
            body = requestBody
        }.await()
    }.onSuccess { nextPageList ->
        if (isShowDialog) model.loadingChange.dismissDialog.i(false)

        runCatching {
            // TextUtils.equals treats a null code as unequal to "0", so a missing code goes to the
            // error branch.
            if (TextUtils.equals(nextPageList.code, "0")) {
                setFreeSpinData(nextPageList.data)
            } else {
                when (nextPageList.code) {
                    XmError.TOKEN_ERROR.key,
                    XmError.TOKEN_ERROR1.key -> {
                        model.onTokenError(nextPageList.msg)
                    }
                    XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                        model.onIpLimitError()
                    }
                    else -> {
                        if (isShowErrorToast) ToastUtils.show(nextPageList.msg)
                    }
                }
                // the exception is only created, not thrown
                if (nextPageList.code == XmError.SMS_Xm_ERROR.value) {
                    XmAppException(XmError.SMS_Xm_ERROR, null)
                } else {
                    XmAppException(nextPageList.code ?: "", nextPageList.msg, "")
                }
            }
        }.exceptionOrNull()?.let {
            LogUtils.d("error_api postRequest onError ${it.message}")
            // Errors thrown while handling a successful response reach the same call as request
            // failures, but the dialog is not dismissed here because the success path already did
            // that.
            android.support.v4.media.d_2.o(it, model, isShowErrorToast)
        }
    }.exceptionOrNull()?.let {
        // The call runs inside the log string, so it happens before the dialog is dismissed.
        LogUtils.d("error_api postRequest onError ${android.support.v4.media.d_2.o(it, model, isShowErrorToast)}")
        if (isShowDialog) model.loadingChange.dismissDialog.i(false)
    }
}
