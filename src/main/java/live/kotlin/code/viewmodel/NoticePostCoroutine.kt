/*
 * Sends a JSON POST to a given path and shows the notice list it returns on a MessageViewModel.
 * NoticePostCoroutine builds and runs the request on the calling thread and converts the response
 * to BaseEntity<ArrayList<NoticeBean>>. noticePostRequest encrypts the body, awaits
 * postNoticeEntity inside coroutineScope, then appends to or replaces the bound notice list and
 * updates paging. Each outcome after the call ends in closeState, and a dialog that was shown is
 * dismissed.
 */
package live.kotlin.code.viewmodel

import com.drake.net.a_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.NoticeBean
import com.apkfuns.logutils.LogUtils
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import app.state.UserConfig
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import app.support.ApiConfig
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.coroutineScope

/**
 * Holds the path, tag and optional request-configuring block for one POST; invoke first checks the
 * given scope for cancellation and throws if it is no longer active.
 */
class NoticePostCoroutine
constructor(private var path: String,
            private val tag: Any?,
            private val block: ((BodyRequest) -> Unit)?    ) {


    // Configures the request in a fixed order: path, method, exception handler, tag, the caller's
    // block, then a_2.h's a(). This means a_2.h receives the request after the block has set its
    // body. execute() blocks the current thread until the response arrives.
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun invoke(scope: CoroutineScope): BaseEntity<ArrayList<NoticeBean>> {
        scope.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.setMethod(Method.POST)
        // Passes the scope's CoroutineExceptionHandler element, which is null when the context has
        // none.
        request.setContinuation(scope.coroutineContext[CoroutineExceptionHandler])
        request.setTag(tag)
        if (block != null) {
            block.invoke(request)
        }
        if (a_2.h != null) {
            a_2.h!!.a(request)
        }
        // Records the expected result type on the OkHttp request before the request is built.
        request.okHttpRequest.setKType(typeOf<BaseEntity<ArrayList<NoticeBean>>>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            // Cancellation and NetException pass through unchanged. Any other Throwable from
            // conversion is wrapped in ConvertException with the response attached, such as a
            // result that is not a BaseEntity.
            return response.request.converter()
                .onConvert<Any>(typeOf<BaseEntity<ArrayList<NoticeBean>>>().javaType, response) as BaseEntity<ArrayList<NoticeBean>>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}

/**
 * With isShowDialog false no dialog calls happen. isShowErrorToast affects only toasts and
 * onErrorDeal, not token or IP handling.
 */
suspend fun BaseViewModel.noticePostRequest(
    isShowDialog: Boolean,
    msg: String,
    loadJson: String,
    loadUrl: String,
    isShowErrorToast: Boolean = true,
    viewModel: MessageViewModel,
) {
    if (isShowDialog) loadingChange.showDialog.i(msg)
    var json: RequestBody = loadJson.toRequestBody("application/json; charset=utf-8".toMediaType())
    // Send the encrypted body; the plain JSON body stays if encryption fails
    try {
        val baseInfo: BaseInfo? = UserConfig.baseInfo
        json = EncryptUtils.encrypt(loadJson.toByteArray()).toRequestBody("application/json; charset=utf-8".toMediaType())
    } catch (e: Exception) {
        e.stackTrace
    }
    val returnBean: BaseEntity<ArrayList<NoticeBean>>
    // A throw here means there is no reply to read. Error handling, closeState and dialog
    // dismissal run, then the function returns early.
    try {
        returnBean = coroutineScope {
            postNoticeEntity(loadUrl, block = PostBodyBlock(json))
        }
    } catch (e: Throwable) {
        onErrorDeal(ApiConfig.parseException(e), isShowErrorToast)
        viewModel.closeState()
        LogUtils.d("error_api postRequest onError ${e.message}")
        if (isShowDialog) loadingChange.dismissDialog.i(false)
        return
    }
    // Reached only once a reply has arrived, so the dialog is closed before the reply is read.
    if (isShowDialog) loadingChange.dismissDialog.i(false)
    try {
        // A null code is not equal to "0", so it takes the error branch.
        if (returnBean.code.equals("0")) {
            val data: ArrayList<NoticeBean>? = returnBean.data;
            val resultValue = ArrayList<CommonMsgItemModel>();
            data?.forEach {
                resultValue.add(CommonMsgItemModel(it,viewModel));
            };
            // If this value is not an ArrayList, the cast throws and the outer catch reports it
            // through onErrorDeal.
            var allValue:ArrayList<CommonMsgItemModel>? = viewModel.bindNoticeData.d() as ArrayList<CommonMsgItemModel>?;
            // A page is appended only when a previous timestamp exists and a list is already
            // bound. Otherwise it replaces the list, e.g. on a first load where noticeTimestamp is
            // null.
            if(viewModel?.noticeTimestamp != null && allValue != null){
                allValue.addAll(resultValue);
                viewModel.bindNoticeData.k(allValue)
            }else{
                viewModel.bindNoticeData.k(resultValue);
            };
            // The first item's sendTime becomes the next timestamp. An empty or null page sets it
            // to null, so the following load replaces the list instead of appending.
            val lastData:NoticeBean? = data?.firstOrNull();
            viewModel?.noticeTimestamp = lastData?.sendTime;
            // Paging expects pages of 20. A page of 20 items keeps load-more on; 13 items, or a
            // null list counted as 0, turns it off.
            viewModel.bindNoticeLoadMoreEnable.value = (data?.size ?: 0) == 20;
            viewModel.closeState();
        }else{
            when (returnBean.code) {
                // Token and IP codes go to their handlers whatever isShowErrorToast is; only other
                // codes depend on it for a toast.
                XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> onTokenError(returnBean.msg)
                XmError.ACCOUNT_RISK_INVALID_IP.key -> onIpLimitError()
                else -> {
                    if (isShowErrorToast) {
                        ToastUtils.show(returnBean.msg)
                    }
                }
            }
            if (returnBean.code == XmError.SMS_Xm_ERROR.value) {
                XmAppException(XmError.SMS_Xm_ERROR, null)
            } else {
                XmAppException(returnBean.code ?: "", returnBean.msg, "")
            }
            viewModel.closeState()
        }
    } catch (e: Throwable) {
        LogUtils.d("error_api postRequest onError ${e.message}")
        onErrorDeal(ApiConfig.parseException(e),isShowErrorToast)
        viewModel.closeState()
    }
}
