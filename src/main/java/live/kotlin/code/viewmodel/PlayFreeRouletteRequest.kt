/*
 * Runs one free-spin roulette POST in a coroutine and routes its outcome into BigSpinViewModel and
 * the base model. It builds a JSON body, swaps in an encrypted version when encryption succeeds,
 * and hands it to postFreeRoulette through PlayFreeRouletteBodyLambda and a shared Ref. A response
 * code of "0" updates the free-spin count and publishes the prize. Any other code or thrown
 * exception becomes an XmAppException, clears isPlaySpin and goes to dealPlayRouleError.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import app.support.ApiConfig
import com.apkfuns.logutils.LogUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.state.UserConfig

class PlayFreeRouletteRequest(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val loadingMessage: String,
    private val jsonBody: String,
    private val path: String,
    private val isShowErrorToast: Boolean,
    private val viewModel: BigSpinViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (isShowDialog) {
            model.loadingChange.showDialog.i(loadingMessage)
        }
        // The same media type is used for both the plain and the encrypted body; toMediaTypeOrNull
        // yields null instead of throwing if parsing fails.
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // The Ref lets the body lambda read whichever body was stored last.
        val newBody = Ref.ObjectRef<RequestBody>()
        newBody.element = jsonBody.toRequestBody(mediaType)
        // The encrypted body replaces the plain JSON body; if encryption fails the plain body is sent.
        try {
            UserConfig.baseInfo
            val bytes = jsonBody.toByteArray(StandardCharsets.UTF_8)
            val encryptAuth = EncryptUtils.encrypt(bytes)
            newBody.element = encryptAuth.toRequestBody(mediaType)
        } catch (e: Exception) {
            e.stackTrace
        }
        // Network and response-conversion failures from await are captured here and handled in the
        // failure branch below.
        val result = runCatching {
            scope.postFreeRoulette(path, block = PlayFreeRouletteBodyLambda(newBody)).await()
        }
        result.onSuccess { entity ->
            if (isShowDialog) {
                model.loadingChange.dismissDialog.i(false)
            }
            // Exceptions thrown while handling the entity are converted by
            // ApiConfig.toXmAppException and reported like request failures.
            runCatching {
                if (TextUtils.equals(entity.code, "0")) {
                    val data = entity.data
                    val freeCount = viewModel.bindCurFreeSpin.d()?.freeCount ?: 0
                    if (freeCount > 0) {
                        viewModel.updateFreeGoTxt(freeCount - 1)
                    }
                    viewModel.bindCurFreeSpin.d()?.freeCount = data?.freeCount ?: 0
                    viewModel.bindFreeWinPrize.k(data)
                } else {
                    val code = entity.code
                    // Token and IP-risk codes get their own handlers; the toast only covers other
                    // codes and only when isShowErrorToast is set.
                    if (code == XmError.TOKEN_ERROR.key || code == XmError.TOKEN_ERROR1.key) {
                        model.onTokenError(entity.msg)
                    } else if (code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                        model.onIpLimitError()
                    } else if (isShowErrorToast) {
                        ToastUtils.show(entity.msg)
                    }
                    // SMS_Xm_ERROR builds the exception from the enum entry, while other codes
                    // carry the raw code (empty if null) and message.
                    val error = if (entity.code == XmError.SMS_Xm_ERROR.value) {
                        XmAppException(XmError.SMS_Xm_ERROR, null)
                    } else {
                        XmAppException(entity.code ?: "", entity.msg, "")
                    }
                    // Every non-zero code, including token and IP errors, reaches this reset and
                    // report.
                    viewModel.isPlaySpin = false
                    viewModel.dealPlayRouleError(error, true)
                }
            }.exceptionOrNull()?.let { e ->
                LogUtils.d("error_api postRequest onError " + e.message)
                val error = ApiConfig.toXmAppException(e)
                model.onErrorDeal(error, isShowErrorToast)
                viewModel.isPlaySpin = false
                viewModel.dealPlayRouleError(error, true)
            }
        }
        result.exceptionOrNull()?.let { e ->
            val error = ApiConfig.toXmAppException(e)
            model.onErrorDeal(error, isShowErrorToast)
            viewModel.isPlaySpin = false
            viewModel.dealPlayRouleError(error, true)
            LogUtils.d("error_api postRequest onError " + e.message)
            // The dialog is dismissed here after the error is reported.
            if (isShowDialog) {
                model.loadingChange.dismissDialog.i(false)
            }
        }
    }
}
