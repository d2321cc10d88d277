/*
 * Sends one roulette spin as an encrypted JSON POST and applies the server's answer to
 * BigSpinViewModel. run optionally shows a loading dialog and encrypts the body with
 * EncryptUtils.encryptAuth. It boxes the body for RequestBigSpinRuleBody and awaits
 * RequestBigSpinRulePost.post on the IO dispatcher. A code of "0" can deduct the coin cost,
 * updates the free-spin count and publishes the prize. Any other code, any error while handling
 * the result, or any failed call clears isPlaySpin and passes an app exception to
 * dealPlayRouleError.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.FileUtils
import com.live.fox.utils.ToastUtils
import app.state.UserConfig
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity
import live.kotlin.code.entity.BigSpinEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import app.support.ApiConfig
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * model receives the dialog and generic error events, while viewModel holds the spin state that a
 * successful response changes.
 */
class PlayGoldCoinRouletteRequest(private val isShowDialog: Boolean,private val model: BaseViewModel,private val loadingMessage: String,private val jsonBody: String,private val path: String,private val isShowErrorToast: Boolean,private val goldCoinFlag: Int,private val viewModel: BigSpinViewModel) {
suspend fun run(viewModelScope: CoroutineScope) {
            //设置界面loading
            if (isShowDialog) {
                model.loadingChange.showDialog.postValue(loadingMessage)
            }
            val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
            // Starts as the plain JSON, so the request still has a body if encryption below
            // throws.
            var body: RequestBody = jsonBody.toRequestBody(mediaType)
            try {
                //内部做加密
                val baseInfo = UserConfig.baseInfo
                val bytes: ByteArray = jsonBody.toByteArray(charset("UTF-8"))
                val value = EncryptUtils.encryptAuth(bytes)
                // Replaces the plain body with the encrypted string, sent under the same JSON
                // media type.
                body = value.toRequestBody(mediaType)
            } catch (e: Exception) {
                e.stackTrace
            }

            // Boxed in a Ref so RequestBigSpinRuleBody reads the body when the request is
            // configured inside the async block.
            val newBody = Ref.ObjectRef<RequestBody>().apply { element = body }
        runCatching {
            val resultP: Deferred<BaseEntity<BigSpinCoinWinPrizeEntity>> =
                viewModelScope.async(Dispatchers.IO + SupervisorJob()) {
                    RequestBigSpinRulePost(path, null, block = RequestBigSpinRuleBody(newBody)).post<BigSpinCoinWinPrizeEntity>(this)
                }
            // An exception thrown by the blocking post resurfaces here, and runCatching turns it
            // into the onFailure branch.
            resultP.await()
        }
            .onSuccess {
                // The dialog is dismissed before the result is examined, for success and error
                // codes alike.
                if (isShowDialog) {
                    model.loadingChange.dismissDialog.postValue(false)
                }
                try {
                    if (TextUtils.equals(it.code,"0")) {
                        var winPrize = it.data
                        // Cost is deducted only when goldCoinFlag is 1 and equals coin times
                        // times, e.g. coin 10 and times 5 take 50 off curGoldCoin; a missing
                        // config counts as 0.
                        if (goldCoinFlag == 1) {
                            var money = viewModel.curCoinConfig?.coin ?: 0
                            val total = viewModel.curTimeConfig?.times ?: 0
                            var cost = total * money
                            viewModel.curGoldCoin = viewModel.curGoldCoin - cost
                            // The shown balance is refreshed only when the new total is not
                            // negative, though curGoldCoin keeps the subtracted value either way.
                            if (viewModel.curGoldCoin >= 0) {
                                viewModel.bindBalance.value = FileUtils.getIntegerPart(FileUtils.westMoney(viewModel.curGoldCoin))
                            }
                        }
                        // The old free count is read before it is overwritten, e.g. 3 updates the
                        // text to 2, while 0 leaves the text unchanged.
                        var remindCount = (viewModel.bindCurCoinSpin.value as BigSpinEntity?)?.freeCount ?: 0
                        if (remindCount > 0) {
                            viewModel.updateCoinGoText(remindCount - 1)
                        }
                        (viewModel.bindCurCoinSpin.value as BigSpinEntity?)?.let {
                            // The stored free count is then replaced by the server's value, or 0
                            // when the prize is null.
                            it.freeCount = winPrize?.freeCount ?: 0
                        }
                        viewModel.bindCoinWinPrize.value = winPrize
                    } else {
                        // Token and IP-limit codes go to their own handlers with no toast; other
                        // codes toast the message only when isShowErrorToast is true.
                        when (it.code) {
                            XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                                //Token错误
                                model.onTokenError(it.msg)
                            }
                            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                                //IP被限制
                                model.onIpLimitError()
                            }
                            else -> {
                                if (isShowErrorToast) {
                                    ToastUtils.show(it.msg)
                                }
                            }
                        }
                        // Every non-zero code, token and IP codes included, still builds an
                        // exception, with an empty code when the server sent none.
                        var exception =
                            if (it.code == XmError.SMS_Xm_ERROR.value) {
                                XmAppException(XmError.SMS_Xm_ERROR, null)
                            }else {
                                XmAppException(
                                    it.code ?: "",
                                    it.msg,
                                    ""
                                )
                            }

                        // isPlaySpin is cleared on each failure path before dealPlayRouleError is
                        // called.
                        viewModel.isPlaySpin = false
                        viewModel.dealPlayRouleError(exception)
                    }
                } catch (e: Throwable) {
                    LogUtils.d("error_api postRequest onError ${e.message}")
                    val exception = ApiConfig.toAppException(e)
                    model.onErrorDeal(exception, isShowErrorToast)
                    viewModel.isPlaySpin = false
                    viewModel.dealPlayRouleError(exception)
                }
            }
            .onFailure {
                // Covers failures from await, including cancellation, which runCatching also
                // catches; the dialog is dismissed after the error is handled.
                val exception = ApiConfig.toAppException(it)
                model.onErrorDeal(exception, isShowErrorToast)
                viewModel.isPlaySpin = false
                viewModel.dealPlayRouleError(exception)
                LogUtils.d("error_api postRequest onError ${it.message}")
                if (isShowDialog) {
                    model.loadingChange.dismissDialog.postValue(false)
                }
            }
}
}
