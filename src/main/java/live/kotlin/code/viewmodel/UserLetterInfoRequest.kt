/*
 * Posts a JSON request for a page of private-letter records and merges the result into a
 * MessageViewModel. run builds the body, encrypting it when possible, and sends it through
 * PostRequestCoroutine with LetterReadBodyBlock on an IO coroutine. On a successful call,
 * handleEntity either prepends older records or sets the first page and scrolls to the bottom,
 * then updates the paging timestamp and the load-more flag. Every outcome, whether success, error
 * code or exception, ends with closeLetterDetailState.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.drake.channel.c_2
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import event.LastLetterEvent
import ext.toXmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets

/**
 * @feature：私信内容请求数据，查看记录
 */
class UserLetterInfoRequest(
    private val isShowDialog: Boolean,
    private val model: BaseViewModel,
    private val loadingMessage: String,
    private val jsonBody: String,
    private val path: String,
    private val isShowErrorToast: Boolean,
    private val viewModel: MessageViewModel,
) {
    /**
     * The loading dialog is dismissed on both paths: before handleEntity on success, and after
     * error handling on failure.
     */
    suspend fun run(scope: CoroutineScope) {

        //显示弹窗
        if (isShowDialog) model.loadingChange.showDialog.postValue(loadingMessage)
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        // The plain JSON body is created first so that the request still has a body if encryption
        // throws.
        var postBody = RequestBody.create(JSON, jsonBody)
        try {
            postBody = RequestBody.create(
                JSON,
                EncryptUtils.encryptAuth(jsonBody.toByteArray(StandardCharsets.UTF_8))
            )
        } catch (e: Exception) {
            e.stackTrace
        }
        kotlin.runCatching {
            val bodyBlock = LetterReadBodyBlock(postBody)
            // SupervisorJob keeps a failed request from cancelling the caller's scope; await
            // rethrows the failure into runCatching, which routes it to onFailure.
            return@runCatching scope.async(Dispatchers.IO + SupervisorJob()) {
                PostRequestCoroutine(path, null, bodyBlock).invoke(this)
            }.await()
        }.onSuccess {
            if (isShowDialog) model.loadingChange.dismissDialog.postValue(false)
            kotlin.runCatching {
                //请求成功处理数据
                handleEntity(it)
            }.onFailure { t: Throwable ->
                model.onErrorDeal(app.support.ApiConfig.toAppException(t), isShowErrorToast)
                // A failure while handling the entity is reported and logged like a network error.
                LogUtils.d("error_api postRequest onError ${t.message}")
                viewModel.closeLetterDetailState()
            }

        }.onFailure {
            //请求失败
            model.onErrorDeal(it.toXmException(), isShowErrorToast)
            viewModel.closeLetterDetailState()
            LogUtils.d("error_api postRequest onError ${it.message}")
            if (isShowDialog) model.loadingChange.dismissDialog.postValue(false)
        }
    }

    /**
     * Code "0" means success; any other code is dispatched to the token, IP or toast handling.
     */
    private fun handleEntity(entity: BaseEntity<Any>) {
        //请求成功处理数据
        if (TextUtils.equals(entity.code, "0")) {
            val tempList = ArrayList<UserLetterItemModel>()
            val listInfo = entity.data as ArrayList<UserLetterInfo>?
            listInfo?.forEach {
                // Items with selfFlag 1 get item type 0 and all others get 1; for example, a
                // selfFlag of 2 gives type 1.
                val type = it.selfFlag != 1
                val umodel = UserLetterItemModel(it, viewModel)
                umodel.mItemType = if (type) 1 else 0
                tempList.add(umodel)
            }
            //不是第一次请求 刷新数据了
            if (viewModel.userLetterDetailTimestamp != null) {
                val oldList = viewModel.bindLetterDetailData.value as ArrayList<UserLetterItemModel>?
                oldList?.addAll(0, tempList)
                viewModel.bindLetterDetailData.value = oldList
            } else {
                //第一次请求 发送最后一条数据
                if (tempList.isNotEmpty()) {
                    // Only the first load posts the last record as a LastLetterEvent; a null
                    // content becomes "" and a null sendTime becomes 0.
                    tempList.lastOrNull()?.info?.apply {
                        c_2.a(LastLetterEvent(content ?: "", sendTime ?: 0L))
                    }
                }
                viewModel.bindLetterDetailData.value = tempList
                //recycler定位到底部
                viewModel.bindRecyclerToLast.value = true
            }
            // The first record's sendTime is the cursor for the next, older page; it becomes null
            // when the list is empty or missing.
            viewModel.userLetterDetailTimestamp = listInfo?.firstOrNull()?.sendTime
            //是否达到上限 20条
            viewModel.letterDetailCanLoadMore = (listInfo?.size ?: 0) == 20
            //私信
            if (viewModel.bindPrivateEdit.value != true) {
                // Pull-to-refresh follows the load-more flag only while the private edit state is
                // not true.
                viewModel.bindLetterDetailRefreshEnable.value = viewModel.letterDetailCanLoadMore
            }
            viewModel.closeLetterDetailState()
        } else {
            // Both token error codes go to onTokenError with the server message, and any unmatched
            // code shows a toast only when isShowErrorToast is set.
            when (entity.code) {
                XmError.TOKEN_ERROR.key,
                XmError.TOKEN_ERROR1.key -> {
                    model.onTokenError(entity.msg)
                }
                XmError.ACCOUNT_RISK_INVALID_IP.key -> {//地区错误
                    model.onIpLimitError()
                }
                else -> if (isShowErrorToast) ToastUtils.show(entity.msg)//其他错误
            }
            //短信授权
            when (entity.code) {
                XmError.SMS_Xm_ERROR.value -> {
                    XmAppException(XmError.SMS_Xm_ERROR, null)
                }
                else -> XmAppException(entity.code ?: "", entity.msg, "")
            }
            // The detail state is closed on the error path too, so the loading state ends
            // regardless of the code.
            viewModel.closeLetterDetailState()
        }
    }
}
