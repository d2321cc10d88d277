/*
 * Runs a file upload POST with form fields as a suspend block on a given coroutine scope, and
 * sends the unwrapped response or the failure to caller callbacks. When isShowDialog is set, a
 * loading message is posted to the view model's loadingChange before the request, and dismissal is
 * posted once the request ends either way. A response with code "0" hands its data to success.
 * Other codes trigger token, IP-limit or toast handling on the view model, and then onError.
 * Exceptions are converted by ApiConfig.handleException and passed to both model.onErrorDeal and
 * onError.
 */
package live.kotlin.code.base

import android.text.TextUtils
import app.support.ApiConfig
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError

class BaseViewModelPostFileMapRequest1(private val isShowDialog: Boolean,
                                       private val model: BaseViewModel,
                                       private val loadingMessage:String,
                                       private val path: String,
                                       private val params: Map<String,String>,
                                       private val filePath: String,
                                       private val success: (Any?) -> Unit,
                                       private val isShowErrorToast: Boolean,
                                       private val onError: (XmAppException) -> Unit): suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(p: CoroutineScope) {
        //如果需要弹窗 通知Activity/fragment弹窗
        if (isShowDialog) model.loadingChange.showDialog.postValue(loadingMessage)
        runCatching {
            postFileMapRequest<BaseEntity<Any?>>(p, path, postFileMapBlock(params, filePath)).await()
        }.onSuccess {
            val data = it
            //网络请求都成功了 关闭弹窗
            if (isShowDialog) model.loadingChange.dismissDialog.postValue(false)
            // This inner runCatching catches exceptions thrown by success or by the error
            // branches, so they are converted and reported instead of escaping invoke.
            kotlin.runCatching {
                //这里是code统一判断地方 给使用者判断 请求成功 和 失败的结果
                if (TextUtils.equals(data.code, "0"))
                    //数据脱壳
                    success(data.data)
                else {
                    // Either token code goes to onTokenError with the server message. The token
                    // and IP-limit codes skip the error toast, but onError still runs below.
                    if (TextUtils.equals(data.code, XmError.TOKEN_ERROR.key) || TextUtils.equals(data.code, XmError.TOKEN_ERROR1.key)) {
                        model.onTokenError(data.msg)
                    } else if (TextUtils.equals(data.code, XmError.ACCOUNT_RISK_INVALID_IP.key)) {
                        //当前IP被限制
                        model.onIpLimitError()
                    } else {
                        if (isShowErrorToast) ToastUtils.showShort(data.msg)
                    }
                    // This check runs for every non-zero code, after the handling above. It
                    // compares against SMS_Xm_ERROR.value, and a match reports that error without
                    // the server message.
                    if(TextUtils.equals(data.code,XmError.SMS_Xm_ERROR.value)){
                        onError(XmAppException(XmError.SMS_Xm_ERROR, null))
                    }else{
                        // A null code becomes an empty string here.
                        onError(XmAppException(data.code ?: "", data.msg, ""))
                    }


                }
            }.onFailure {
                LogUtils.d("error_api " + "postRequest" + " onError " + it.message + " " + path)
                val handleException = ApiConfig.handleException(it)
                model.onErrorDeal(handleException, isShowErrorToast)
                onError(handleException)

            }
        }.onFailure {
            // On this path dismissal is posted after the error callbacks, while the success path
            // dismisses before dispatching.
            val handleException = ApiConfig.handleException(it)
            model.onErrorDeal(handleException, isShowErrorToast)
            onError(handleException)
            LogUtils.d("error_api " + "postRequest" + " onError " + it.message + " " + path)
            //关闭弹窗
            if (isShowDialog) model.loadingChange.dismissDialog.postValue(false)
        }
    }

}
