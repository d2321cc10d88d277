/*
 * Fetches the carousel banner list with a GET to the given path, sending every map entry as a
 * query parameter, and can show a loading dialog first. A response with code "0" stores its data
 * in vm.banners and then calls vm.setUIData. Other codes go to token, IP-limit or toast handling.
 * Request failures and exceptions thrown while handling the response both become an XmAppException
 * and are passed to model.onErrorDeal. A dismiss is posted on both paths, even when no dialog was
 * shown.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.live.fox.data.entity.xusdt.LunboBean
import com.live.fox.utils.ToastUtils
import app.support.ApiConfig
import kotlinx.coroutines.coroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError

suspend fun startLunboRequest(
    vm: CsFragmentVM,
    model: BaseViewModel,
    isShowDialog: Boolean,
    loadingMessage: String,
    path: String,
    params: Map<*, *>,
    isShowErrorToast: Boolean
) {
    if (isShowDialog) {
        model.loadingChange.showDialog.postValue(loadingMessage)
    }
    // This outer block catches failures of the request itself, such as network or conversion
    // errors, which are handled in the last onFailure.
    kotlin.runCatching {
        coroutineScope {
            Get<BaseEntity<List<LunboBean>>>(path) {
                // Keys and values are turned into strings with toString. A null value is passed on
                // as null.
                params.forEach { (key, value) ->
                    param(key.toString(), value?.toString())
                }
            }.await()
        }
    }.onSuccess {
        model.loadingChange.dismissDialog.postValue(false)
        // This inner block makes a failing cast or setUIData go to its own onFailure rather than
        // the request failure branch.
        kotlin.runCatching {
            if (TextUtils.equals("0", it.code)) {
                (it.data as ArrayList<*>?)?.let {
                    vm.banners = it as ArrayList<LunboBean>
                }
                // setUIData also runs when data is null, in which case vm.banners keeps its
                // earlier value.
                vm.setUIData()
            } else {
                // Either of the two token error keys starts the token error handling.
                if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                    model.onTokenError(it.msg)
                } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                    model.onIpLimitError()
                } else {
                    if (isShowErrorToast) {
                        ToastUtils.show(it.msg)
                    }
                }
                // A toast follows every nonzero code. When the code equals SMS_Xm_ERROR.value, the
                // message comes from that enum. Otherwise it comes from the code, or an empty
                // string when the code is null, together with msg.
                ToastUtils.show(if (it.code == XmError.SMS_Xm_ERROR.value) XmAppException(
                    XmError.SMS_Xm_ERROR,
                    null
                ).message else XmAppException(
                    it.code ?: "",
                    it.msg,
                    ""
                ).message)
            }
        }.onFailure { e ->
            val error = ApiConfig.toXmAppException(e)
            if (isShowErrorToast) {
                ToastUtils.show(error.message)
            }
            // onErrorDeal gets the same isShowErrorToast flag, so it decides its own toasts.
            model.onErrorDeal(error, isShowErrorToast)

            ToastUtils.show(error.message)
            LogUtils.d("error_api getRequest ${e.message}")
        }
    }.onFailure {
        // The dialog is dismissed before the error is converted or reported.
        model.loadingChange.dismissDialog.postValue(false)
        LogUtils.d("error_api getRequest ${it.message} ")
        val error = ApiConfig.toXmAppException(it)
        if (isShowErrorToast) {
            ToastUtils.show(it.message)
        }
        model.onErrorDeal(error, isShowErrorToast)
        ToastUtils.show(error.message)
    }
}
