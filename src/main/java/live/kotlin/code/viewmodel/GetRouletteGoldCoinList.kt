/*
 * Runs the same encrypted POST and response-code routing as the free-spin request, but decodes a
 * single BigSpinCoinEntity. An entry with no roulette items is turned into null before it reaches
 * bindCoinSpinData.k. Token and IP-limit codes go to the base model, other error codes may show a
 * toast, and thrown errors are logged. The loading dialog opens before the request when
 * isShowDialog is set and is dismissed once on success or on request failure.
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
import live.kotlin.code.entity.BigSpinCoinEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** 公共请求 */
internal suspend fun BigSpinViewModel.getRouletteGoldCoinList(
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
        val bytes = jsonObject.toByteArray(StandardCharsets.UTF_8)
        // 出入参加密
        val aes = EncryptUtils.encryptAuth(bytes)
        // If encryptAuth succeeds, this body replaces the plain JSON one; if it throws,
        // requestBody keeps the unencrypted JSON.
        requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            aes
        )
    } catch (e: Exception) {
        e.stackTrace
    }

    // Network, HTTP and parse failures land in the outer exceptionOrNull block rather than
    // propagating to the caller.
    runCatching {
        scope.Post<BaseEntity<BigSpinCoinEntity>>(api) {
            body = requestBody
        }.await()
    }.onSuccess { nextPageList ->
        if (isShowDialog) model.loadingChange.dismissDialog.i(false)

        runCatching {
            if (TextUtils.equals(nextPageList.code, "0")) {
                val data = nextPageList.data
                // A null data, a null rouletteList or an empty rouletteList all pass null. For
                // example, a list of size 0 gives null, while a list of size 3 passes data
                // unchanged.
                bindCoinSpinData.k(if (data?.rouletteList?.size == null || data.rouletteList.isEmpty()) {
                    null
                } else {
                    data
                })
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
                    // A null response code becomes an empty string for the constructor.
                    XmAppException(nextPageList.code ?: "", nextPageList.msg, "")
                }
            }
        }.exceptionOrNull()?.let {
            LogUtils.d("error_api postRequest onError ${it.message}")
            // Errors from the success branch are only logged and handed on here; the dialog was
            // already dismissed earlier on this path.
            android.support.v4.media.d_2.o(it, model, isShowErrorToast)
        }
    }.exceptionOrNull()?.let {
        LogUtils.d("error_api postRequest onError ${android.support.v4.media.d_2.o(it, model, isShowErrorToast)}")
        if (isShowDialog) model.loadingChange.dismissDialog.i(false)
    }
}
