/*
 * Runs a GET on the IO dispatcher, reads the response as a BaseEntity and routes it by code: "0"
 * goes to success, the token and IP-limit codes go to their handlers, and any other code can show
 * a toast. Network or parsing failures, and exceptions thrown while the result is handled, are
 * converted with ApiConfig.toAppException and passed to onErrorDeal. The loading dialog is
 * dismissed on both paths, even when isShowDialog was false.
 */
package live.kotlin.code.base

import android.text.TextUtils
import app.support.ApiConfig
import com.apkfuns.logutils.LogUtils
import com.live.fox.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError

internal suspend inline fun BaseViewModel.getRequestInlined(
    isShowDialog: Boolean,
    loadingMessage: String?,
    path: String,
    params: Map<String,String>?,
    success: (value: Any?) -> Unit,
    isShowErrorToast: Boolean
) {
        // This runs before the thread switch, and withContext returns to the caller's context, so
        // every dialog update happens there.
        if (isShowDialog) loadingChange.showDialog.setValue(loadingMessage)
        runCatching {
            withContext(Dispatchers.IO + app.internal.l_2.a()) {
                getRequestInlinedSuspend<BaseEntity<Any?>>(path, null
                ) { q ->
                    params?.forEach {
                        // A null map adds no parameters.
                        q.addQueryParameter(it.key, it.value)
                    }
                }
            }
        }.onSuccess {
            loadingChange.dismissDialog.setValue(false)
            runCatching {
                //请求成功
                if (TextUtils.equals(it.code, "0")) {
                    //获取到数据
                    success(it.data)
                } else {

                    // Token过期了
                    if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                        // Both token codes go to one handler, which gets the server message.
                        onTokenError(it.msg)
                    } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                        onIpLimitError()
                    } else {
                        if (isShowErrorToast) {
                            ToastUtils.show(it.msg)
                        }
                    }
                    // the matching exception is only created, not thrown
                    if (it.code == XmError.SMS_Xm_ERROR.value) XmAppException(XmError.SMS_Xm_ERROR, null) else XmAppException(errCode = it.code ?: "", errorMsg = it.msg, errorLog = "")
                }
            }.onFailure { _e ->
                val e = ApiConfig.toAppException(_e)
                // This toast shows the converted exception's message, while the outer failure path
                // toasts the raw throwable's message.
                if (isShowErrorToast) {
                    ToastUtils.show(e.message)
                }
                onErrorDeal(e, isShowErrorToast)
                LogUtils.d("error_api getRequest ${_e.message}")
            }
        }.onFailure {
            loadingChange.dismissDialog.setValue(false)
            LogUtils.d("error_api getRequest ${it.message} ")
            val error = ApiConfig.toAppException(it)
            if (isShowErrorToast) {
                ToastUtils.show(it.message)
            }
            onErrorDeal(error, isShowErrorToast)
        }
}
