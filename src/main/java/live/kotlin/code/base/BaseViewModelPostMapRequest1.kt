/*
 * Sends jsonBody as an encrypted JSON POST to path and routes the BaseEntity reply. invoke may
 * show the loading dialog, then builds the body and encrypts it. It hands the body to
 * BaseViewModelPostRequestCoroutine through BaseViewModelPostMapRequestBlock and awaits the reply
 * on an IO coroutine. A thrown request goes to handleError. Otherwise the dialog is dismissed, and
 * code "0" passes data, cast to P, to success. Token and IP-risk codes go to the model's handlers,
 * and other codes raise a toast when isShowErrorToast is set.
 */
package live.kotlin.code.base

import android.support.v4.media.d_2
import android.support.v4.media.e_2
import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import app.state.UserConfig
import app.internal.l_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class BaseViewModelPostMapRequest1<P: Any?>(
    val isShowDialog: Boolean,
    val model: BaseViewModel,
    val loadingMessage: String?,
    val jsonBody: String,
    val path: String,
    val success: (P?) -> Unit,
    val isShowErrorToast: Boolean
){

    suspend operator fun invoke(scope: CoroutineScope) {

        if (isShowDialog) {
            model.loadingChange.showDialog.i(loadingMessage)
        }

        //使用okhttp post传输
        val postBody = jsonBody
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        // This plain JSON body is the fallback and is sent unencrypted if encryptAuth throws
        // below.
        var requestBody: RequestBody = RequestBody.create(JSON, postBody)

        //加密
        try {
            var baseInfo: BaseInfo? = UserConfig.baseInfo
            val aa = postBody.toByteArray()
            val postBodyMsg: ByteArray = EncryptUtils.encryptAuth(aa)
            requestBody = RequestBody.create(JSON, postBodyMsg)
        } catch (te: Exception) {
            te.stackTrace
        }

        val resp: BaseEntity<Any?>
        try {
            val block = BaseViewModelPostMapRequestBlock(requestBody)
            // This runs on Dispatchers.IO within the caller's scope. await rethrows any request
            // failure, and the catch below turns it into handleError and an early return.
            resp = scope.async(Dispatchers.IO + l_2.a()) {
                    BaseViewModelPostRequestCoroutine(path, null, block).invoke<BaseEntity<Any?>>(this)
                }.await()
        } catch (e: Throwable) {
            handleError(e)
            return
        }
        //请求后自动关闭弹窗
        if (isShowDialog) {
            model.loadingChange.dismissDialog.i(false)
        }


        // 处理结果
        try {
            // Only the exact string "0" counts as success, so a null code goes to the error
            // branches.
            if (TextUtils.equals(resp.code, "0")) {
                @Suppress("UNCHECKED_CAST")
                success(resp.data as P?)
            } else {
                // 结果码为  Token 验证失败（实际结果码可在项目中自定义）
                if (resp.code == XmError.TOKEN_ERROR.key || resp.code == XmError.TOKEN_ERROR1.key) {
                    model.onTokenError(resp.msg)

                }
                else if (resp.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                    model.onIpLimitError()

                }
                else if (isShowErrorToast) {
                    ToastUtils.show(resp.msg)
                }


                // 构造处理结果的异常
                if (resp.code == XmError.SMS_Xm_ERROR.value) {
                    XmAppException(XmError.SMS_Xm_ERROR, null)
                } else {
                    XmAppException(resp.code ?: "", resp.msg, "")
                }
            }
        } catch (e: Throwable) {
            // Exceptions thrown by success or by the model's error handlers are caught here
            // instead of escaping invoke.
            e_2.z("error_api postRequest onError ${e.message}", arrayOf<Any>(), e, model, isShowErrorToast)
        }
    }

    /**
     * 异常统一处理
     */
    fun handleError(throwable: Throwable) {
        LogUtils.d("error_api postRequest onError ${d_2.o(throwable, model, isShowErrorToast)}")
        // The dialog is dismissed only when invoke showed it, so show and dismiss stay paired on
        // the failure path too.
        if (isShowDialog) {
            model.loadingChange.dismissDialog.i(false)
        }
    }

}
