/*
 * Sends a JSON POST request from a BaseViewModel and routes the outcome to callbacks. It
 * optionally shows a loading dialog, encrypts the body, and runs the request on the IO dispatcher.
 * It then splits the result three ways: code "0" goes to success, other codes go to error
 * handling, and thrown exceptions are converted with ApiConfig.toAppException.
 */
package live.kotlin.code.base

import android.text.TextUtils
import app.state.UserConfig
import com.apkfuns.logutils.LogUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import app.support.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 扩展函数：发送 POST 请求,以JSON格式体
 * @param this@postRequest 当前 BaseViewModel 实例
 * @param isShowDialog 是否显示加载对话框
 * @param loadingMessage 加载对话框消息
 * @param jsonBody 请求的Body
 * @param path 请求路径
 * @param success 成功回调
 * @param isShowErrorToast 是否显示错误提示
 * @param onError 错误回调
 */
suspend fun  BaseViewModel.postRequest(
    isShowDialog: Boolean,
    loadingMessage : String,
    jsonBody :String,
    path : String,
    success : (Any?) -> Unit,
    isShowErrorToast:Boolean,
    onError : (XmAppException) -> Unit
) {
    // The message is posted to loadingChange.showDialog, and observers such as
    // BbBottomSheetDialogFragment.addLoadingObserve open the loading popup with it.
    if (isShowDialog) {
        loadingChange.showDialog.value = loadingMessage
    }
    // 1. 创建 MediaType 对象
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    // 2. 创建 RequestBody 并设置 MediaType
    var requestBody: RequestBody = jsonBody.toRequestBody(mediaType)
    // If encryption throws, requestBody keeps the plain JSON body built above, so the request is
    // still sent.
    try {
        val baseInfo = UserConfig.baseInfo
        val encryptedBytes:ByteArray = EncryptUtils.encryptAuth(jsonBody.toByteArray())
        requestBody =  encryptedBytes.toRequestBody(mediaType)
    } catch (e: Exception) {
        e.stackTrace
    }
// 结果类
    val resultEntity = runCatching {
        // runCatching turns any exception thrown by the network call into a failed Result, which
        // is then handled in the outer onFailure block instead of propagating.
        withContext(Dispatchers.IO) {
            BaseViewModelPostRequestCoroutine(path, null, BaseViewModelPostMapRequestBlock(requestBody))
                .invoke<BaseEntity<Any?>>(this)
        }
    }
    resultEntity.onSuccess { data ->
        if (isShowDialog) loadingChange.dismissDialog.value = false
        // mapCatching catches exceptions thrown inside the success or onError callbacks, so they
        // reach the inner onFailure and are converted like network errors.
        resultEntity.mapCatching {
            // TextUtils.equals returns false for a null code, so a missing code is handled as an
            // error.
            if (TextUtils.equals(data.code,"0")) {
                success(data.data)
            } else {
                // Token and IP-limit codes get their own handlers and no toast. Every other
                // non-zero code shows msg only when isShowErrorToast is true, and onError still
                // runs for all of them.
                when (data.code) {
                    //token失效
                    XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> onTokenError(data.msg)
                    XmError.ACCOUNT_RISK_INVALID_IP.key -> onIpLimitError()
                    else -> {
                        if(isShowErrorToast){
                            ToastUtils.showToast(data.msg)
                        }
                    }
                }
                // The SMS error is matched on its value, not its key, and produces a dedicated
                // exception. Any other code is wrapped with a null code replaced by "".
                if (data.code == XmError.SMS_Xm_ERROR.value ) {
                    onError(XmAppException(XmError.SMS_Xm_ERROR, null))
                } else {
                    onError(XmAppException(data.code?:"",data.msg,""))
                }
            }
        }.onFailure {
            LogUtils.d("error_api postRequest onError ${it.message}")
            val exception = ApiConfig.toAppException(it)
            onErrorDeal(exception,isShowErrorToast)
            onError(exception)
        }
    }

    // In this branch onErrorDeal and onError run before the loading dialog is dismissed.
    resultEntity.onFailure {
        val exception = ApiConfig. toAppException(it)
        onErrorDeal(exception,isShowErrorToast)
        onError(exception)
        LogUtils.d("error_api postRequest onError ${it.message}")
        if (isShowDialog) loadingChange.dismissDialog.value = false
    }
}
