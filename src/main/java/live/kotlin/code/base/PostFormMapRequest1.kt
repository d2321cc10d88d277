/*
 * Sends a form POST whose response is parsed as BaseEntity and routes the outcome to the callbacks
 * and the view model. The loadingChange dialog is shown before the request and dismissed on both
 * the response path and the request-failure path. A code of "0" passes data to success. Other
 * codes first get token, IP-limit or toast handling, and then onError runs. Exceptions from the
 * request, or thrown while handling the response, are converted by ApiConfig.toAppException and
 * passed to both onErrorDeal and onError.
 */
package live.kotlin.code.base

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.ToastUtils
import app.support.ApiConfig
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError

internal class PostFormMapRequest1(
    val isShowDialog: Boolean,
    val viewModel: BaseViewModel,
    val loadingMessage: String,
    val path: String,
    val params: Map<String, String>,
    val success: (Any?) -> Unit,
    val isShowErrorToast: Boolean,
    val onError: (XmAppException) -> Unit
) {
    /**
     * T is reified so the concrete BaseEntity<T> type reaches Post for response conversion.
     */
    suspend inline fun <reified T> run(scope: CoroutineScope) {
        if (isShowDialog) {
            viewModel.loadingChange.showDialog.value = loadingMessage
        }

        // Captures failures of the request or its parsing so they reach the onFailure branch below
        // instead of the caller.
        val result = kotlin.runCatching {
            // the map is sent as form parameters of a POST request
            scope.Post<BaseEntity<T>>(path) {
                params.forEach { (key, value) -> param(key, value) }
            }.await()
        }

        result.onSuccess {
            if (isShowDialog) {
                viewModel.loadingChange.dismissDialog.value = false
            }
            // Wraps the response handling, so an exception thrown by success or by a handler is
            // reported through onError rather than escaping.
            runCatching {
                if (TextUtils.equals(it.code, "0")) {
                    //请求成功后回调success
                    success(it.data)
                }else {
                    // Token and risk-control codes go to the view model without a toast, and any
                    // other code is toasted only when isShowErrorToast is set.
                    when (it.code) {
                        XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key//token错误
                        -> viewModel.onTokenError(it.msg)

                        XmError.ACCOUNT_RISK_INVALID_IP.key// 账户风控
                        -> viewModel.onIpLimitError()

                        else -> {
                            if (isShowErrorToast) ToastUtils.show(it.msg)
                        }
                    }
                    // The SMS code is compared with the enum's value rather than its key. A null
                    // code becomes an empty string.
                    if (it.code == XmError.SMS_Xm_ERROR.value) onError.invoke(XmAppException(XmError.SMS_Xm_ERROR, null))
                    else onError.invoke(XmAppException(it.code ?: "", it.msg, ""))
                }
            }.onFailure { e ->
                LogUtils.d("error_api postRequest onError ${e.message}")
                val error = ApiConfig.toAppException(e)
                viewModel.onErrorDeal(error, isShowErrorToast)
                onError.invoke(error)
            }
        }

        result.onFailure {
            val error = ApiConfig.toAppException(it)
            viewModel.onErrorDeal(error, isShowErrorToast)
            onError.invoke(error)
            LogUtils.d("error_api postRequest onError ${it.message}")
            if (isShowDialog) {
                viewModel.loadingChange.dismissDialog.value = false
            }
        }
    }
}
