/*
 * Sends a JSON POST from a view model, optionally with a loading dialog, and turns the reply into
 * either a typed success callback or an XmAppException handed to onError. The body starts as plain
 * JSON and is then replaced by the EncryptUtils.encryptAuth output; if that step throws, the plain
 * body is sent. postRequestInlined1Coroutine2 runs the request on Dispatchers.IO and decodes the
 * reply as BaseEntity<Any?>. Code "0" means success. Token and IP-risk codes first call
 * onTokenError or onIpLimitError, other codes may show a toast, and each non-success path ends in
 * onError.
 */
package live.kotlin.code.base

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import e5.toXmAppException
import app.state.UserConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Must be called from a coroutine because it suspends until the reply arrives. T is reified so the
 * inline body can cast the reply data to T?.
 */
internal suspend inline fun <reified T: Any> BaseViewModel.postMapRequestInlined2(
    isShowDialog: Boolean,
    loadingMessage: String,
    jsonBody: String,
    path: String,
    crossinline success: (T?) -> Unit,
    isShowErrorToast: Boolean,
    crossinline onError: (XmAppException) -> Unit
) {
    if (isShowDialog) {
        // The dialog is opened through postValue. It is closed again on both the success and
        // failure paths below.
        loadingChange.showDialog.postValue(loadingMessage)
    }
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    var newBody: RequestBody

    // Plain body assigned first, so newBody still holds a usable value if encryption throws.
    newBody = RequestBody.create(mediaType, jsonBody)
    try {
        val baseInfo = UserConfig.baseInfo
        // Kotlin's toByteArray encodes the JSON as UTF-8 before it is encrypted.
        newBody = RequestBody.create(mediaType, EncryptUtils.encryptAuth(jsonBody.toByteArray()))
    } catch (e: Exception) {
        e.stackTrace
    }

    runCatching {
        coroutineScope {
            // The async result is awaited at once, so this function suspends until the IO call
            // finishes. A failing request rethrows from await into the outer runCatching.
            async(Dispatchers.IO + SupervisorJob()) {
                postRequestInlined1Coroutine2<BaseEntity<Any?>>(this, path, null) {
                    // Attaches whichever body survived above, encrypted or plain.
                    body = newBody
                }
            }.await()
        }
    }
        .onSuccess {
            // Dismissed before any callback runs, so handlers see the dialog already closed.
            if (isShowDialog) {
                loadingChange.dismissDialog.postValue(false)
            }
            runCatching {
                // Only "0" counts as success. A null code fails this check and falls into the
                // when.
                if (TextUtils.equals(it.code, "0")) {
                    // Casts to the reified T. For example, with T = String and data that is a map,
                    // the cast throws, and the inner onFailure then reports it through onError.
                    success(it.data as T?)
                } else when (it.code) {
                    XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                        // The server message goes to onTokenError before the caller's onError is
                        // invoked.
                        onTokenError(it.msg)
                        if (XmError.SMS_Xm_ERROR.value == it.code) {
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
                    XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                        // Same order as the token branch: onIpLimitError runs first, then onError.
                        onIpLimitError()
                        //错误提示
                        if (XmError.SMS_Xm_ERROR.value == it.code) {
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
                    else -> {
                        // Only this branch can toast the server message; the token and IP branches
                        // never toast here.
                        if (isShowErrorToast) {
                            ToastUtils.show(it.msg)
                        }
                        //错误提示
                        if (XmError.SMS_Xm_ERROR.value == it.code) {
                            onError(
                                XmAppException(
                                    XmError.SMS_Xm_ERROR,
                                    null
                                )
                            )
                        } else {
                            // For example, code "1001" with msg "x" becomes XmAppException("1001",
                            // "x", "").
                            onError(
                                XmAppException(
                                    it.code ?: "",
                                    it.msg,
                                    ""
                                )
                            )
                        }
                    }
                }
            }
                .onFailure { e ->
                    LogUtils.d("error_api postRequest onError ${e.message}")
                    // Catches throws from the cast or from the callbacks themselves, converts
                    // them, lets onErrorDeal apply the toast flag, then forwards them to onError.
                    val temp = e.toXmAppException()
                    onErrorDeal(temp, isShowErrorToast)
                    onError(temp)
                }
        }
        .onFailure { e ->
            val temp = e.toXmAppException()
            // Network or decoding failures from await are converted the same way as callback
            // failures.
            onErrorDeal(temp, isShowErrorToast)
            onError(temp)
            LogUtils.d("error_api postRequest onError ${e.message}")
            // On this path the dialog closes only after onError has run.
            if (isShowDialog) {
                loadingChange.dismissDialog.postValue(false)
            }
        }
}
