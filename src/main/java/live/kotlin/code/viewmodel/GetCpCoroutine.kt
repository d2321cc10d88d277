/*
 * Sends a GET through getCpRequest with params as query parameters, then stores the returned
 * lottery game lists. They go either on a matching entry in the view model's hot-game parent list
 * or on hotGameBean, after which the UI is refreshed. The loading dialog is dismissed whether the
 * request returns or throws. Non-success codes go to the model's token or IP-limit handlers and
 * are shown as toasts; thrown errors go to onErrorDeal and are also toasted.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.HotSonBeans
import com.live.fox.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import netutil.toError
import util.ListUtils

/** 获取彩票类游戏数据 */
suspend fun CoroutineScope.getCpCoroutine(
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    path: String,
    params: Map<String, String>?,
    isShowErrorToast: Boolean,
    hotGameBean: HotGameBean,
    vm: CsFragmentVM
) {
    if (isShowDialog) model.loadingChange.showDialog.i(loadingMessage)
    runCatching {
        getCpRequest<BaseEntity<List<HotSonBeans>?>>(
            path = path,
            block = { request -> GetCpRequestBlock(params).invoke(request) }
        )
    }.onSuccess { it ->
        model.loadingChange.dismissDialog.i(false)
        // This inner runCatching catches failures while the response is applied, so they reach the
        // inner onFailure instead of escaping the outer onSuccess.
        runCatching {
            // Only code "0" counts as success; setUIData still runs when data is null or empty.
            if (TextUtils.equals(it.code, "0")) {
                it.data?.let { data ->
                    val res = data.isNotEmpty()
                    if(res) {
                        // For any category other than 50000, only the first returned entry is
                        // used. Its games go to the parent whose id equals the parentId of that
                        // entry's first game. If no parent matches, nothing is assigned.
                        if (hotGameBean.categoryId != 50000) {
                            vm.hotGameParentList.find { n ->
                                n.id == data.first().games?.let { ListUtils.safeGet(0, it)?.parentId }
                            }?.homeSonList = data.first().games
                        } else {
                            // Category 50000 keeps every returned entry on hotGameBean itself.
                            hotGameBean.homeSonsList = data
                        }
                    }
                }
                vm.setUIData()
            } else {
                when (it.code) {
                    XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                        model.onTokenError(it.msg)
                    }

                    else -> {
                        // An IP-risk code goes to onIpLimitError and is not toasted here; other
                        // codes are toasted only when isShowErrorToast is set.
                        if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) model.onIpLimitError() else if (isShowErrorToast) {
                            ToastUtils.show( it.msg)
                        }
                    }
                }
                // A non-success response is also wrapped in an XmAppException for a toast. For
                // SMS_Xm_ERROR it is built from the enum; otherwise it uses the server code and
                // message, with an empty code when the code is null.
                val e = if (it.code == XmError.SMS_Xm_ERROR.value) XmAppException(
                    XmError.SMS_Xm_ERROR, null
                ) else XmAppException(it.code ?: "", it.msg,"")
                ToastUtils.show( e.message)
            }

        }.onFailure { e ->
            val ve = e.toError()
            if (isShowErrorToast) ToastUtils.show( ve.message)
            model.onErrorDeal(ve, isShowErrorToast)
            ToastUtils.show( ve.message)
            LogUtils.d("error_api getRequest ${e.message}")
        }
    }.onFailure { e ->
        model.loadingChange.dismissDialog.i(false)
        LogUtils.d("error_api getRequest ${e.message} ")
        val ve = e.toError()
        if (isShowErrorToast) ToastUtils.show( e.message)
        model.onErrorDeal(ve, isShowErrorToast)
        ToastUtils.show( ve.message)
    }
}
