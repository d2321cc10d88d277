/*
 * Loads the hot-game list for a CsFragmentVM and feeds it into the view model. It optionally posts
 * a loading dialog, then runs requestHotGame on the IO dispatcher with each non-null key of params
 * added as a query parameter, and waits for the parsed BaseEntity. When the code is "0" and the
 * list is non-empty, it stores the list in hotGameParentList and calls getCp for each entry. Other
 * codes go to the model's token, IP-limit or toast handling. Errors from the request, or from
 * handling its result, are turned into app exceptions and passed to onErrorDeal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.internal.NetDeferred
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.utils.ToastUtils
import extensions.toAppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.viewmodel.requestHotGame

suspend fun CsFragmentVM.getHotGameRequest(
    showDialog: Boolean,
    model: BaseViewModel,
    showLoading: String,
    url: String,
    params: HashMap<String?, String?>?,
    isShowToast: Boolean
) {
    if (showDialog) model.loadingChange.showDialog.postValue(showLoading)
    runCatching {
        coroutineScope {
            // The async job's parent is its own SupervisorJob rather than coroutineScope, so a
            // request failure reaches this scope only through await and is caught by the outer
            // runCatching.
            val data = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                requestHotGame(url, null) {
                    params?.let {
                        for (keys in it.keys) {
                            // A null key is skipped by continue, while a null value is still
                            // passed on to addQueryParameter.
                            addQueryParameter(keys ?: continue, it[keys])
                        }
                    }
                }
            })
            data.await()
        }
    }.onSuccess {
        // The dialog is dismissed before the body is inspected, so the inner onFailure below runs
        // with the dialog already closed.
        model.loadingChange.dismissDialog.postValue(false)
        runCatching {
            //请求成功
            if (TextUtils.equals(it.code, ("0"))) {
                if (!it.data.isNullOrEmpty()) {
                    // If the converted list is not an ArrayList, the cast throws and control goes
                    // to the inner onFailure.
                    hotGameParentList = it.data as ArrayList<HotGameBean>;
                    for (game in hotGameParentList) {
                        getCp(game)
                    }

                }


            } else {
                when (it.code) {
                    // Both token-error codes route to onTokenError with the server message.
                    live.kotlin.code.net.XmError.TOKEN_ERROR.key, live.kotlin.code.net.XmError.TOKEN_ERROR1.key -> model.onTokenError(it.msg)
                    live.kotlin.code.net.XmError.ACCOUNT_RISK_INVALID_IP.key -> model.onIpLimitError()
                    else -> if (isShowToast) {
                        ToastUtils.show(it.msg)
                    }
                }
                ToastUtils.show(
                    if (it.code == live.kotlin.code.net.XmError.SMS_Xm_ERROR.value) live.kotlin.code.net.XmAppException(
                        live.kotlin.code.net.XmError.SMS_Xm_ERROR,
                        null
                    )
                        .message else live.kotlin.code.net.XmAppException(it.code ?: "", it.msg, "").message
                )
            }
        }.onFailure {   //这里是捕获runCatching中的异常
            // This catches exceptions thrown while handling a successful response, for example
            // from getCp or the cast above.
            val error = it.toAppException()
            if (isShowToast) {
                ToastUtils.show(error.message)
            }
            model.onErrorDeal(error, isShowToast)
            ToastUtils.show(error.message)
            LogUtils.d("error_api getRequest ${it.message}")
        }
    }.onFailure {
        //这里是捕获runCatching中的异常
        it?.run {
            model.loadingChange.dismissDialog.postValue(false)
            LogUtils.d("error_api getRequest ${it.message} ")
            val error = it.toAppException()
            if (isShowToast) {
                ToastUtils.show(it.message)
            }
            model.onErrorDeal(error, isShowToast)
            ToastUtils.show(error.message)
        }
    }
}
