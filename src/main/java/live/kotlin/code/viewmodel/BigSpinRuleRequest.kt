/*
 * Posts a JSON body, encrypted by EncryptUtils when that succeeds, to path and parses the reply as
 * BaseEntity<BigSpinRuleEntity>. An optional loading dialog opens before the call and is dismissed
 * after a reply or a request failure. On code "0" the rule text goes to bindSpinRule.k and, if
 * jump is set, into RulesWebDialog; other codes go to the view model's token, IP-limit or toast
 * handling. On non-zero codes and on failures, any non-empty text from bindSpinRule.d() is shown
 * in the same dialog.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.ui.dialog.RulesWebDialog
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import extensions.toAppException
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinRuleEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.nio.charset.StandardCharsets

//加载等待，加密请求参数后请求大转盘规则
class BigSpinRuleRequest(
    private val isShowDialog: Boolean,
    private val baseViewModel: BaseViewModel,
    private val loadingMessage: String,//加載文字
    private val jsonBody: String,
    private val path: String,
    private val isShowErrorToast: Boolean,
    private val bigSpinViewModel: BigSpinViewModel,
    private val jump: Boolean, // 是否弹出规则弹窗
) {
    /**
     * Suspends until the Deferred from Post completes; request and parsing failures are handled in
     * the outer onFailure rather than rethrown.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isShowDialog) {
            baseViewModel.loadingChange.showDialog.i(loadingMessage)
        }

        // The plain JSON body is built first so that if encryption throws, the unencrypted body is
        // still sent.
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        var newBodyRef = RequestBody.create(mediaType, jsonBody)

        try {
            // Encoded as UTF-8 to match the charset declared in the media type.
            val byteArray = jsonBody.toByteArray(StandardCharsets.UTF_8)
            val newBody = EncryptUtils.encrypt(byteArray)
            newBodyRef = RequestBody.create(mediaType, newBody)
        } catch (e: Exception) {
            e.stackTrace
        }

        // Only the network call and await sit in this runCatching, so transport and parse errors
        // reach the outer onFailure while handling errors reach the inner one.
        runCatching {
            val deferred: Deferred<BaseEntity<BigSpinRuleEntity>> =
                scope.Post<BaseEntity<BigSpinRuleEntity>>(path) {
                    body = newBodyRef
                }
            deferred.await()
        }.onSuccess { response ->
            if (isShowDialog) {
                // The dialog is dismissed before the code is checked, so it closes even if the
                // handling below throws; the inner onFailure therefore does not dismiss it again.
                baseViewModel.loadingChange.dismissDialog.i(false)
            }

            runCatching {
                // TextUtils.equals returns false for a null code, so a missing code takes the
                // error branch.
                if (TextUtils.equals(
                        response.code,
                        "0"
                    )
                ) {
                    // The value passed may be null when data is absent.
                    bigSpinViewModel.bindSpinRule.k(response.data?.rouletteConfigUseText)
                    if (jump) {
                        bigSpinViewModel.activity?.get()?.supportFragmentManager?.let {
                            // A null data or text shows an empty page; every branch uses the same
                            // dialog tag.
                            RulesWebDialog(
                                response.data?.rouletteConfigUseText ?: ""
                            ).show(
                                it,
                                "BigSpinRulesDialog"
                            )
                        }
                    }
                } else {
                    // Both token keys go to onTokenError with the message; the IP-risk key goes to
                    // onIpLimitError; any other code shows a toast only when isShowErrorToast is
                    // set.
                    when (response.code) {
                        XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> baseViewModel.onTokenError(
                            response.msg
                        )

                        XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                            baseViewModel.onIpLimitError()
                        }

                        else -> {
                            if (isShowErrorToast) {
                                ToastUtils.show(response.msg)
                            }
                        }
                    }
                    // This check runs after the when above, whatever it chose, so even a token or
                    // IP error still shows the stored rule text when it is non-empty.
                    if (response.code == XmError.SMS_Xm_ERROR.value) {
                        // 异常只创建，不抛出
                        XmAppException(
                            XmError.SMS_Xm_ERROR,
                            null
                        )
                        // Shows the text from bindSpinRule.d(), so the dialog appears only if that
                        // text is non-empty.
                        if (!TextUtils.isEmpty(bigSpinViewModel.bindSpinRule.d())) {
                            bigSpinViewModel.activity?.get()?.supportFragmentManager?.let {
                                RulesWebDialog(
                                    bigSpinViewModel.bindSpinRule.d() ?: ""
                                ).show(
                                    it,
                                    "BigSpinRulesDialog"
                                )
                            }
                        }
                    } else {
                        // 异常只创建，不抛出
                        XmAppException(
                            response.code ?: "",
                            response.msg, ""
                        )
                        if (!TextUtils.isEmpty(bigSpinViewModel.bindSpinRule.d())) {
                            bigSpinViewModel.activity?.get()?.supportFragmentManager?.let {
                                RulesWebDialog(
                                    bigSpinViewModel.bindSpinRule.d() ?: ""
                                ).show(
                                    it,
                                    "BigSpinRulesDialog"
                                )
                            }
                        }
                    }
                }
            }.onFailure { e ->
                LogUtils.d("error_api postRequest onError ${e.message}")
                // The throwable is converted with toAppException before the shared error handling.
                baseViewModel.onErrorDeal(e.toAppException(), isShowErrorToast)
                if (!TextUtils.isEmpty(bigSpinViewModel.bindSpinRule.d())) {
                    bigSpinViewModel.activity?.get()?.supportFragmentManager?.let {
                        RulesWebDialog(bigSpinViewModel.bindSpinRule.d() ?: "").show(
                            it,
                            "BigSpinRulesDialog"
                        )
                    }
                }
            }
        }.onFailure { e ->
            baseViewModel.onErrorDeal(e.toAppException(),isShowErrorToast)
            // In the request-failure path the stored rules are shown before the loading dialog is
            // dismissed.
            if (!TextUtils.isEmpty(bigSpinViewModel.bindSpinRule.d())) {
                bigSpinViewModel.activity?.get()?.supportFragmentManager?.let {
                    RulesWebDialog(bigSpinViewModel.bindSpinRule.d() ?: "").show(
                        it,
                        "BigSpinRulesDialog"
                    )
                }
            }
            com.apkfuns.logutils.LogUtils.d("error_api postRequest onError ${e.message}")
            // The loading dialog is dismissed here only on request failure; on success it was
            // dismissed at the top of onSuccess.
            if (isShowDialog) {
                baseViewModel.loadingChange.dismissDialog.i(false)
            }

        }
    }
}
