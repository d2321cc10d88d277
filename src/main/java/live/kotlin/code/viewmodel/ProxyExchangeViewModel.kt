/*
 * Runs a commission exchange screen. onClick checks the entered amount against the current
 * commission and asks for confirmation, and then proxyExchange posts a withdraw request. The two
 * observable strings are the state shared by the bound view and both methods. proxyExchange shows
 * a loading dialog and sends the JSON body, encrypted when encryption succeeds. On code "0" it
 * opens the withdrawal record screen and closes this one; other codes go to the token, IP-limit or
 * toast handlers.
 */
package live.kotlin.code.viewmodel

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.bw.R
import com.live.fox.manager.UserManager
import com.live.fox.ui.usdthome.cp.ConfirmDialog
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.FileUtils
import com.live.fox.utils.ToastUtils
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import live.kotlin.code.ui.wallet.WithdrawalRecord
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import app.net2.BaseRequest
import app.ui.AppContextHolder
import livedata.ObservableValue
import app.support.ApiConfig
import util.GsonHolder
import util.ListUtils
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch

class ProxyExchangeViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) :
    BaseViewModel(lifecycleOwner) {
    /**
     * The available commission as a string; onClick uses it as the upper bound for the input and
     * as the source for the "all" button.
     */
    val bindCurrentCommission by lazy { ObservableValue("") }
    val bindCommissionInputMoney by lazy { ObservableValue("") }//输入兑换的金额


    /**
     * Only reached through the confirm dialog, after onClick has rejected empty or too-large
     * input.
     */
    private fun proxyExchange() {
        val url = ApiConfig.getBaseUrl() + "/proxy-client/proxy/withdraw"
        val params = BaseRequest.buildParams().apply {
            put("withdrawType", 1)
            // goldCoin is sent as the raw input string, and is added only when the value is
            // non-null.
            bindCommissionInputMoney.value?.let { put("goldCoin", it) }
            put("uid", UserManager.getInstance().getUserData().uid.toString())
        }
        // Resolved before launching so the dialog text falls back to an empty string when no
        // context is available.
        val loadingText = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
        val postData = GsonHolder.gson.toJson(params)
        viewModelScope.launch {
            loadingChange.showDialog.postValue(
                loadingText
            )

            // 请求体优先加密发送，加密失败时使用明文 JSON
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            // The plaintext body is built first, so it is the one sent if encryption throws.
            var requestBody: RequestBody = RequestBody.create(mediaType, postData)
            try {
                val encryptAuth = EncryptUtils.encrypt(postData.toByteArray(StandardCharsets.UTF_8))
                requestBody = RequestBody.create(mediaType, encryptAuth)
            } catch (e: Exception) {
                e.stackTrace
            }

            // This outer runCatching catches failures of the request itself; its failure branch
            // also hides the loading dialog.
            runCatching {
                Post<BaseEntity<Any>>(url) {
                    body = requestBody
                }.await()
            }.onSuccess { data ->
                loadingChange.dismissDialog.postValue(false)
                // This inner runCatching covers handling of a received response; the dialog is
                // already dismissed at this point.
                runCatching {
                    if (TextUtils.equals(data.code, "0")) {
                        val tamp = data.data
                        val context = AppContextHolder.getContext()
                        val intent = Intent(context, WithdrawalRecord::class.java)
                        // The receiving screen reads the extra under the key "WithdrawalRecord
                        // tag" with the value 1.
                        intent.putExtra("WithdrawalRecord tag", 1)
                        context?.startActivity(intent)
                        // The record screen is started before the current activity is finished.
                        finishActivity()
                    }else{
                        when(data.code){
                            // Both token error keys go to onTokenError with the server message.
                            XmError.TOKEN_ERROR.key,XmError.TOKEN_ERROR1.key->onTokenError(data.msg)
                            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                                onIpLimitError()
                            }

                            else -> {
                                ToastUtils.show(data.msg)
                            }
                        }
                        if (data.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            val exception = XmAppException(
                                data.code ?: "",
                                data.msg,
                                ""
                            )
                        }
                    }
                }.onFailure { e ->
                    LogUtils.d("error_api postRequest onError " + e.message)
                    onErrorDeal(ApiConfig.toAppException(e), true)
                }
            }.onFailure { e ->
                onErrorDeal(ApiConfig.toAppException(e), true)
                LogUtils.d("error_api postRequest onError " + e.message)
                loadingChange.dismissDialog.postValue(false)
            }
        }
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            com.live.fox.R.id.bt_dlduihuan->{
               // A null or empty input shows the prompt and stops before any comparison.
               if(TextUtils.isEmpty(bindCommissionInputMoney.value)){
                   ToastUtils.show(AppContextHolder.getContext()?.getString(R.string.pleaseduihuannum) ?: "")
                   return
               }
               // The check uses a strict greater-than, so an amount equal to the commission
               // passes. For example, 150 against 100 is rejected and 100 against 100 goes on.
               if(ListUtils.parseNumber(0, bindCommissionInputMoney.value) > ListUtils.parseNumber(0, bindCurrentCommission.value)){
                   showToastTip(false,AppContextHolder.getContext()?.getString(R.string.duihuangBigger) ?: "")
                   return
               }
               ConfirmDialog(AppContextHolder.getCurrentActivity(), AppContextHolder.getContext()?.getString(R.string.sureduihuanjine) ?: ""
               ,bindCommissionInputMoney.value)
                   .apply {
                       // Confirming starts the request and then closes the dialog.
                       listener = ConfirmDialog.ConfirmListener {
                           proxyExchange()
                           dismiss()
                       }
                   }
                   .show()
            }
            com.live.fox.R.id.iv_dlduihuan_delete->{
                bindCommissionInputMoney.value = ""
            }
            com.live.fox.R.id.tv_dlduihuan_all->{
                // Fills the input with FileUtils.getIntegerPart of the commission; if the
                // commission is null, the input becomes null.
                bindCommissionInputMoney.value = bindCurrentCommission.value?.let { FileUtils.getIntegerPart(it) }
            }
        }
    }

}
