/*
 * Sends jsonBody as a POST to path on an IO coroutine, first showing the loading dialog with
 * loadingMessage when isShowDialog is set. The body starts as plain JSON and is replaced by the
 * EncryptUtils.encryptAuth output of its UTF-8 bytes if that call succeeds. A Ref.ObjectRef holds
 * the body so the request-building lambda reads whichever value was stored last. A response whose
 * code is not "0" goes to the model's token-error or IP-limit handler, or to an optional toast.
 * Failures are logged and hide the dialog.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import app.state.UserConfig
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets

/**
 * Each instance holds the settings for one request, which runs when invoke is called with a scope.
 */
class TestSystemMsgPostCoroutine(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val loadingMessage: String,
    private val jsonBody: String,
    private val path: String,
    private val isShowErrorToast: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        //界面加载框
        if (isShowDialog)  
            model.loadingChange.showDialog.value = loadingMessage
        
        // 创建RequestBody用于传递JSON格式的数据
        val type: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        // The plain JSON body is the fallback: if encryption below throws, this element stays and
        // is sent as is.
        val newBody = Ref.ObjectRef<RequestBody>().apply { 
            element = RequestBody.create(type, jsonBody) }
        try {
            UserConfig.baseInfo
            newBody.element = RequestBody.create(type, EncryptUtils.encryptAuth(jsonBody.toByteArray(StandardCharsets.UTF_8)))
        } catch (e: Exception) {
            e.stackTrace
        }
        val result = kotlin.runCatching {
            // 构建请求
            val deferred: Deferred<BaseEntity<Any>> = scope.async(Dispatchers.IO + SupervisorJob()) {
                PostRequestCoroutine(path, null) {
                    //设置body
                    it.body = newBody.element
                }.invoke(this)
            }
            com.drake.net.internal.a_2(deferred).await()
        }
        if (result.isSuccess) {
            result.getOrNull()?.let {
                // 隐藏进度框
                if (isShowDialog)  
                    model.loadingChange.dismissDialog.value = false
                try {
                    // 根据状态码等处理返回值
                if (!android.text.TextUtils.equals(it.code, "0")){
                    // Token codes are checked before the IP-limit code, and the toast shows only
                    // for other codes when isShowErrorToast is set.
                    if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                        //token异常
                        model.onTokenError(it.msg)
                    } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                        //IP限制
                        model.onIpLimitError()
                    } else if (isShowErrorToast){
                        ToastUtils.show(it.msg)
                    }
                    //构建错误对象
                    if (it.code == XmError.SMS_Xm_ERROR.value)
                        XmAppException(XmError.SMS_Xm_ERROR, null)
                     else 
                        XmAppException(it.code ?: "", it.msg, "")
                } else {
                    it.data
                }
                } catch (e: Throwable) {
                    LogUtils.d("error_api postRequest onError ${e.message}")
                    //失败回调
                    android.support.v4.media.d_2.o(e, model, isShowErrorToast)
                }
            }
        }
        result.onFailure {
            // The string template is built before LogUtils.d is called, so this handler call runs
            // on every failure, before the dialog is hidden.
            LogUtils.d("error_api postRequest onError ${android.support.v4.media.d_2.o(it, model, isShowErrorToast)}")
            //隐藏进度框
            if (isShowDialog) 
                model.loadingChange.dismissDialog.value = false
        }
    }
}
