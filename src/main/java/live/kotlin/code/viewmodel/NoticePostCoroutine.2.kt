package live.kotlin.code.viewmodel

import com.apkfuns.logutils.LogUtils
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.ToastUtils
import app.state.UserConfig
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import config.ApiConfig
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.coroutineScope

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
    if (isShowDialog) loadingChange.dismissDialog.i(false)
    try {
        if (returnBean.code.equals("0")) {
            val data: ArrayList<NoticeBean>? = returnBean.data;
            val resultValue = ArrayList<CommonMsgItemModel>();
            data?.forEach {
                resultValue.add(CommonMsgItemModel(it,viewModel));
            };
            var allValue:ArrayList<CommonMsgItemModel>? = viewModel.bindNoticeData.d() as ArrayList<CommonMsgItemModel>?;
            if(viewModel?.noticeTimestamp != null && allValue != null){
                allValue.addAll(resultValue);
                viewModel.bindNoticeData.k(allValue)
            }else{
                viewModel.bindNoticeData.k(resultValue);
            };
            val lastData:NoticeBean? = data?.firstOrNull();
            viewModel?.noticeTimestamp = lastData?.sendTime;
            viewModel.bindNoticeLoadMoreEnable.k((data?.size ?: 0) == 20);
            viewModel.closeState();
        }else{
            when (returnBean.code) {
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
