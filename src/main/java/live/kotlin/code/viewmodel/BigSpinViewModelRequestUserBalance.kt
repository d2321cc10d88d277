/*
 * Posts an encrypted JSON body to the given path in the passed model's coroutine scope and reads
 * back a user balance. On code "0" it stores the raw gold-coin amount on the BigSpinViewModel and
 * publishes a formatted integer part. Other codes go to the model's token or IP-limit handlers, or
 * to a toast if requested. The optional loading dialog is shown before the request and dismissed
 * on both the success and failure paths.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.FileUtils
import com.live.fox.utils.ToastUtils

import kotlinx.coroutines.launch

import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.UserBalance
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import java.nio.charset.StandardCharsets

fun BigSpinViewModel.requestUserBalance(
    isShowDialog: Boolean = false, model: BaseViewModel, loadingMessage: String = "",
    jsonBody: String, path: String,
    isShowErrorToast: Boolean = false
) = model.viewModelScope.launch {
    if (isShowDialog) {
        model.loadingChange.showDialog.value = loadingMessage
    }
    // The plain body is built first so that, if encryption throws, the request still goes out
    // unencrypted.
    var mRequestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())
    try {
        mRequestBody = EncryptUtils.encryptAuth(jsonBody.toByteArray(StandardCharsets.UTF_8))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    } catch (e: Exception) {
        e.stackTrace
    }
    // Network or parsing errors become a failed Result here instead of escaping the coroutine, so
    // they reach the onFailure branch below.
    val result = kotlin.runCatching {
        Post<BaseEntity<UserBalance>>(path) {
            body = mRequestBody
        }.await()
    }
    result.onSuccess {
        // The dialog is dismissed before the response is handled, so it closes even if that
        // handling fails.
        if (isShowDialog) {
            model.loadingChange.dismissDialog.value = false
        }
        runCatching {
            when {
                TextUtils.equals(it.code, "0") -> {
                    // A null data payload counts as 0.0, so both curGoldCoin and bindBalance drop
                    // to zero rather than keeping their old values.
                    val data = it.data as UserBalance?
                    this@requestUserBalance.curGoldCoin = data?.goldCoin ?: 0.0
                    bindBalance.value = FileUtils.getIntegerPart(FileUtils.westMoney(data?.goldCoin ?: 0.0))
                }
                else -> {
                    when (it.code) {
                        // Either token code leads to the same handler, with the server message
                        // passed along.
                        XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> model.onTokenError(it.msg)
                        XmError.ACCOUNT_RISK_INVALID_IP.key -> model.onIpLimitError()
                        else -> if (isShowErrorToast) ToastUtils.show(it.msg)
                    }
                    if (it.code == XmError.SMS_Xm_ERROR.value) XmAppException(XmError.SMS_Xm_ERROR, null) else XmAppException(it.code ?: "", it.msg, "")
                }
            }
        }.onFailure { e ->
            LogUtils.d("error_api postRequest onError " + e.message)
            android.support.v4.media.d_2.o(e, model, isShowErrorToast)
        }
    }
    result.onFailure {
        LogUtils.d("error_api postRequest onError " + android.support.v4.media.d_2.o(it, model, isShowErrorToast))
        if (isShowDialog) {
            model.loadingChange.dismissDialog.value = false
        }
    }
}
