package live.kotlin.code.base

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.live.fox.utils.ToastUtils
import errors.ApiConfig
import kotlinx.coroutines.coroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError

open class BaseViewModel {
    /**
     * Success and error outcomes are delivered only through the callbacks; the function itself
     * returns nothing and never rethrows request or callback failures.
     */
    suspend inline fun <reified T> getRequest(
        isShowDialog: Boolean,
        loadingMessage: String,
        path: String,
        params: Map<String, String>,
        noinline success: (T) -> Unit,
        isShowErrorToast: Boolean,
        noinline onError: ((XmAppException) -> Unit)
    ) {
        coroutineScope<Unit> {
            if (isShowDialog) {
                loadingChange.showDialog.postValue(loadingMessage)
            }
            runCatching {
                // params are sent as query parameters
                Get<BaseEntity<T>>(path) {
                    params.forEach { (key, value) -> param(key, value) }
                }.await()
            }.onSuccess {
                loadingChange.dismissDialog.postValue(false)
                // An exception thrown by success or onError lands in the inner onFailure, so
                // onError may run twice for one response.
                runCatching {
                    // Only code "0" counts as success; a null code falls through to the error
                    // branches.
                    if (TextUtils.equals(it.code, "0")) {
                        success.invoke(it.data)
                    } else {
                        when (it.code) {
                            // Token and IP-limit codes get their own handlers and no toast, but
                            // still reach onError below.
                            XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                                onTokenError(it.msg)
                            }
                            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                                onIpLimitError()
                            }
                            else -> {
                                run {
                                    if (isShowErrorToast) {
                                        ToastUtils.show(it.msg)
                                    }
                                }
                            }
                        }
                        // The SMS code is checked after the toast branch, so it can be shown and
                        // also forwarded as its own error.
                        if (it.code == XmError.SMS_Xm_ERROR.value) {
                            onError.invoke(XmAppException(XmError.SMS_Xm_ERROR, null))
                        } else {
                            onError.invoke(XmAppException(it.code ?: "", it.msg, ""))
                        }
                    }
                }.onFailure {
                    val exception: XmAppException = ApiConfig.toAppException(it)
                    if (isShowErrorToast) {
                        ToastUtils.show(exception.message)
                    }
                    onErrorDeal(exception, isShowErrorToast)
                    onError.invoke(exception)
                    LogUtils.d("error_api getRequest " + it.message)
                }

            }.onFailure {
                // The dialog is dismissed on both paths so a failed request never leaves it
                // showing.
                loadingChange.dismissDialog.postValue(false)
                LogUtils.d("error_api getRequest ${it.message} ")
                val exception: XmAppException = ApiConfig.toAppException(it)
                if (isShowErrorToast) {
                    // This toast shows the raw throwable message, not the converted exception's
                    // message.
                    ToastUtils.show(it.message)
                }
                onErrorDeal(exception, isShowErrorToast)
                onError.invoke(exception)
            }
        }
    }
}
