/*
 * Posts an encrypted JSON body and, when the reply code is "0", appends the sent text as a new
 * item to the letter list held by MessageViewModel. invokeSuspend shows an optional loading dialog
 * and builds a plain body, which it replaces with an encryptAuth-encrypted one when encryption
 * succeeds. It then awaits the Post inside coroutineScope, wrapped in runCatching. On success it
 * dismisses the dialog, then either records the letter locally and posts a UserLetterEventVm, or
 * routes the error code to token, IP or toast handling. On failure it reports the error and then
 * dismisses the dialog.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.channel.c_2
import com.drake.net.Post
import com.live.fox.manager.UserManager
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import event.UserLetterEventVm
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import util.GsonHolder
import java.nio.charset.StandardCharsets

/**
 * Each instance carries one send. content is the text placed in the appended item, while jsonBody
 * is what goes over the wire.
 */
class SendLetterRequest
constructor(private var isShowDialog: Boolean,
            private val viewModel: BaseViewModel,
            private val loadingMessage: String,
            private var jsonBody: String,
            private var path: String,
            private val isShowErrorToast: Boolean,
            private val messageViewModel: MessageViewModel,
            private val content:String
) {


    suspend fun invokeSuspend() {
        if (isShowDialog) viewModel.loadingChange.showDialog.i(loadingMessage)

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        var body: RequestBody?
        body = RequestBody.create(mediaType, jsonBody)

        // If encryption throws, body keeps the plain JSON built just above.
        try {
            jsonBody?.apply {
                val data: ByteArray = this.toByteArray(StandardCharsets.UTF_8)
                val encrypt: ByteArray = EncryptUtils.encryptAuth(data)
                body  = RequestBody.create(mediaType, encrypt)
            }
        } catch (e: Exception) {
            e.stackTrace
        }

        // runCatching turns any failure of the request or the await into a failed Result, so
        // exactly one of the onSuccess and onFailure blocks below runs.
        val result: Result<BaseEntity<Any>> = kotlin.runCatching {
            coroutineScope { Post<BaseEntity<Any>>(path) { this.body = body }.await() }
        }

        result.onSuccess {

            if (isShowDialog) viewModel.loadingChange.dismissDialog.i(false)

            runCatching {
                when {
                    // TextUtils.equals treats a null code as unequal to "0", so such a reply falls
                    // to the error branch.
                    TextUtils.equals(it.code, "0") -> {
                        //data层的解析在此不处理
                        val payerSend : Any? = it.data
                        messageViewModel.bindMsgContent.k("")

                        val userConfig = UserManager.getInstance().getUser()

                        // The item is built from the current user and the sent content and
                        // timestamped with the local clock, not with anything from the reply. The
                        // trailing 1 and mItemType 0 are the same for every sent letter.
                        val userLetterInfo = UserLetterInfo(userConfig.avatar, content, userConfig.nickname, System.currentTimeMillis(), userConfig.uid, 1)
                        // With no list bound yet, a new one is started, so the first letter still
                        // appears.
                        var datas = messageViewModel.bindLetterDetailData.d() ?: arrayListOf()

                        val userLetterItemModel = UserLetterItemModel(userLetterInfo,messageViewModel)
                        userLetterItemModel.mItemType = 0
                        datas.add(userLetterItemModel)
                        messageViewModel.bindLetterDetailData.k(datas)
                        messageViewModel.bindRecyclerToLast.k(true)


                        // Null content or sendTime fall back to "" and 0L in the event.
                        c_2.a(UserLetterEventVm(userLetterInfo.content ?: "", userLetterInfo.sendTime ?: 0L))
                        "UserLetterInfo=${GsonHolder.toJson(payerSend)}"
                    }
                    else -> {
                        //数据错误或者请求错误的处理放在此处
                        when (it.code) {
                            XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> viewModel.onTokenError(it.msg)
                            XmError.ACCOUNT_RISK_INVALID_IP.key -> viewModel.onIpLimitError()
                            else -> {
                                if (isShowErrorToast) ToastUtils.show(it.msg) //非token失效的其他错误提示
                            }
                        }

                        if (it.code== XmError.SMS_Xm_ERROR.value){
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        }else{
                            XmAppException(it.code?:"", it.msg,"")
                        }
                    }
                }

            }.onFailure {
                // Errors thrown while handling a successful reply are logged at error level and
                // passed to d_2.o, the same call the request-failure path uses.
                LogUtils.e("error_api postRequest onError ${it.message}")
                android.support.v4.media.d_2.o(it, viewModel, isShowErrorToast)
            }
        }

        result.onFailure {
            LogUtils.d("error_api postRequest onError ${it.message}")
            android.support.v4.media.d_2.o(it, viewModel, isShowErrorToast)
            // Here the dialog is dismissed after error reporting, whereas the success path
            // dismisses it before reading the reply.
            if (isShowDialog) viewModel.loadingChange.dismissDialog.i(false)
        }


    }
}
