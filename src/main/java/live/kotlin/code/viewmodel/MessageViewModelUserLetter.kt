/*
 * Requests a page of user letters through a JSON POST and feeds the result into the
 * MessageViewModel's live data. The payload is encrypted before sending, and sent as plain JSON if
 * encryption throws. A response with code "0" is mapped and stored along with paging state. Other
 * codes go to the given model's token, IP-limit or toast handling, and thrown failures go to
 * onErrorDeal. Each path ends in closeUserLetterState, and a requested loading dialog is dismissed
 * once a response or failure arrives.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.EncryptUtils
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import kotlinx.coroutines.coroutineScope
import app.state.UserConfig
import app.support.ApiConfig as ExceptionHandler

suspend fun MessageViewModel.postUserLetter(
    model: BaseViewModel,
    isShowDialog: Boolean,
    loadingMessage: String,
    jsonData: String,
    api: String,
    isShowErrorToast: Boolean = false
) {
    if (isShowDialog) {
        model.loadingChange.showDialog.postValue(loadingMessage)
    }

    /*
    * 此方法不支持 URL和表单 url的请求方式默认为json请求
    * */
    val parse = "application/json; charset=utf-8".toMediaTypeOrNull()
    // The plain JSON body is the fallback and is replaced below only if encryption completes
    // without throwing.
    var body = RequestBody.create(parse, jsonData)
    try {
        val baseInfo = UserConfig.baseInfo
        val byteArray = jsonData.toByteArray(StandardCharsets.UTF_8)
        val encryptAuth = EncryptUtils.encryptAuth(byteArray)
        body = RequestBody.create(parse, encryptAuth)
    } catch (e: Exception) {
        e.stackTrace
    }
    // runCatching turns an exception from await into a failed Result, handled by the
    // exceptionOrNull block at the end instead of propagating.
    val rep = kotlin.runCatching {
        coroutineScope {
            Post<BaseEntity<ArrayList<UserLetterInfo>>>(api) {
                this.body = body
            }.await()
        }
    }
    rep.getOrNull()?.let {
        if (isShowDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }

        // An exception thrown while mapping or updating live data is caught here and logged and
        // reported through onFailure rather than escaping.
        it.runCatching {
            fun onApiSuccess(response: BaseEntity<ArrayList<UserLetterInfo>>) {
                val list = ArrayList<UserLetterItemModel>()
                if (response.data != null) {
                    for (carListData in response.data!!) {
                        list.add(UserLetterItemModel(carListData, this@postUserLetter))
                    }
                }
                // A non-null timestamp means an earlier page was stored, so new items are
                // appended; otherwise the list is replaced.
                if (userLetterTimestamp != null) {
                    val value: ArrayList<UserLetterItemModel>? = bindUserLetterData.value
                    value?.addAll(list)
                    bindUserLetterData.value = value
                } else {
                    bindUserLetterData.value = list
                }
                // 照顧分頁，list需要知道最後的時間點，告訴服務器，要拿去哪裡資料(分頁拉資料時會用到)
                userLetterTimestamp =
                    response.data?.firstOrNull()?.sendTime

                // Only a full page of 20 allows loading more: 20 items gives true, while 7 items
                // or null data gives false. Empty data also sets userLetterTimestamp to null, so
                // the next call replaces the list.
                userLetterCanLoadMore = (if (response.data == null) 0 else response.data!!.size) == 20
                // While private edit mode is on, the load-more switch is left untouched, though
                // userLetterCanLoadMore still records the result.
                if (bindPrivateEdit.value != true) {
                    bindUserLetterLoadMoreEnable.value = userLetterCanLoadMore
                }
                closeUserLetterState()
            }

            fun onError(e: Throwable) {
                closeUserLetterState()
            }

            // Code "0" is success. Any other code is first routed to token, IP-limit or toast
            // handling, and then always closes the state through onError.
            if (TextUtils.equals(it.code, "0")) {
                onApiSuccess(it)
            } else {
                when (it.code) {
                    XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                        model.onTokenError(it.msg)
                    }
                    XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                        model.onIpLimitError()
                    }
                    else -> {
                        if (isShowErrorToast) {
                            ToastUtils.show(it.msg)
                        }
                    }
                }
                if (it.code == XmError.SMS_Xm_ERROR.value) {
                    onError(
                        XmAppException(
                            XmError.SMS_Xm_ERROR,
                            null
                        )
                    )
                } else {
                    onError(
                        XmAppException(
                            it.code ?: "",
                            it.msg,
                            ""
                        )
                    )
                }
            }
        }.onFailure {
            it.run {
                LogUtils.d("error_api postRequest onError ${message}")
                model.onErrorDeal(ExceptionHandler.handleException(this), isShowErrorToast)
                closeUserLetterState()
            }
        }
    }
    // The request failed before a response arrived, so the error is reported, the letter state is
    // reset, and the dialog is dismissed here.
    rep.exceptionOrNull()?.let {
        model.onErrorDeal(ExceptionHandler.handleException(it), isShowErrorToast)
        closeUserLetterState()

        LogUtils.d("error_api postRequest onError ${it.message}")
        if (isShowDialog) {
            model.loadingChange.dismissDialog.postValue(false)
        }
    }
}
