/*
 * Fetches the signed-in user's device list from the server and splits it into the current device
 * and all other devices. getDeviceList turns the base request parameters into JSON and tries to
 * replace that body with an encrypted one before posting it. When the response code is "0", it
 * publishes the device whose flag is 1 to bindLoginDevice, or a locally built DeviceInfo if none
 * has that flag, and wraps every other device in a LoginDeviceItemModel for bindData. Other codes
 * go to token-error, IP-limit or toast handling, and bindItemType supplies the single row layout
 * for the list.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import livedata.ObservableValue
import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.live.fox.common.CommonApp
import com.live.fox.utils.DeviceUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.NetworkUtils
import com.live.fox.utils.ToastUtils
import display.DensityUtils
import com.live.fox.utils.StringUtils
import app.ui.AppContextHolder
import app.support.ApiConfig
import app.state.AppState
import app.state.UserConfig
import app.net2.BaseRequest
import util.GsonHolder
import adapter.ItemType
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.DeviceInfo
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LoginDeviceViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    /**
     * Holds the device treated as the current login: the first server entry with flag 1, or else a
     * DeviceInfo built from this device's id, model, channel id, the current time, flag 1 and
     * network type.
     */
    val bindLoginDevice = ObservableValue<DeviceInfo>()
    /**
     * Receives the devices whose flag is not 1, each wrapped in an item model; when the server's
     * data is null, an empty list is still published.
     */
    val bindData = ObservableValue<ArrayList<LoginDeviceItemModel>>()


    fun getDeviceList() {
        val url = StringUtils.join(ApiConfig.baseUrl(), "/center-client/sys/user/user/devices")
        val paramMap = BaseRequest.buildParams()
        val baseLoading = AppContextHolder.context()?.getString(com.live.bw.R.string.baseLoading) ?: ""
        val jsonString = GsonHolder.gson.toJson(paramMap)
        // Both flags are fixed locals, so the loading dialog is never shown, and server error
        // messages are toasted unless they are handled as token or IP errors.
        val isShowDialog = false
        val isShowErrorToast = true
        ApiConfig.launch(this) {
            if (isShowDialog) {
                loadingChange.showDialog.i(baseLoading)
            }
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            // The plain JSON body is the fallback, and it is what gets sent if encryption throws.
            var reqBody = jsonString.toRequestBody(mediaType)
            // the encrypted body replaces the plain JSON body when encryption succeeds
            try {
                val baseInfo = UserConfig.baseInfo
                val testEncrypt = EncryptUtils.encrypt(jsonString.toByteArray(StandardCharsets.UTF_8))
                // On any exception from encryption, the catch leaves reqBody as the plain JSON
                // body and the request still goes out.
                reqBody = testEncrypt.toRequestBody(mediaType)
            } catch (e: java.lang.Exception) {
                e.stackTrace
            }
            // Network or parsing failures from Post and await reach the outer onFailure, while
            // failures while handling a received response reach the inner one.
            runCatching {
                Post<BaseEntity<List<DeviceInfo>>>(url) {
                    body = reqBody
                }.await()
            }.onSuccess { baseResponse ->
                if (isShowDialog) {
                    loadingChange.dismissDialog.i(false)
                }
                runCatching {
                    if (TextUtils.equals(baseResponse.code, "0")) {
                        val deviceList = baseResponse.data
                        LogUtils2.print(deviceList)
                        // Example: for devices with flags [0, 1, 1, 0], the first flag-1 entry
                        // becomes the current device, and the filter below drops both flag-1
                        // entries, so bindData gets two items.
                        val deviceInfo = deviceList?.let { it.firstOrNull { x -> x.flag == 1 } }
                        bindLoginDevice.k(deviceInfo ?: DeviceInfo(
                            DensityUtils.getDeviceId(),
                            DeviceUtils.getModel(CommonApp.appContext),
                            AppState.channelId,
                            System.currentTimeMillis(),
                            1,
                            NetworkUtils.type()
                        ))
                        val deviceModelList = arrayListOf<LoginDeviceItemModel>()
                        deviceList?.filter { it.flag != 1 }?.forEach {
                            val deviceItemModel = LoginDeviceItemModel()
                            deviceItemModel.bindData = it
                            deviceModelList.add(deviceItemModel)
                        }
                        bindData.k(deviceModelList)
                    } else {
                        val code = baseResponse.code
                        // Token error codes are checked first, and neither they nor the IP risk
                        // code trigger the toast.
                        if (code == XmError.TOKEN_ERROR.key ||
                            code == XmError.TOKEN_ERROR1.key
                        ) {
                            onTokenError(baseResponse.msg)
                        } else if (code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                            onIpLimitError()
                        } else if (isShowErrorToast) {
                            ToastUtils.show(baseResponse.msg)
                        }
                        if (baseResponse.code == XmError.SMS_Xm_ERROR.value) {
                            XmAppException(XmError.SMS_Xm_ERROR, null)
                        } else {
                            XmAppException(baseResponse.code ?: "", baseResponse.msg, "")
                        }
                    }
                }.onFailure { e ->
                    android.support.v4.media.e_2.z(
                        "error_api postRequest onError ${e.message}",
                        arrayOf<Any>(),
                        e,
                        this@LoginDeviceViewModel,
                        isShowErrorToast
                    )
                }
            }.onFailure { e ->
                LogUtils.d(
                    "error_api postRequest onError ${
                        android.support.v4.media.d_2.o(e, this@LoginDeviceViewModel, isShowErrorToast)
                    }"
                )
                // Mirrors the dismiss in the success path, so any shown dialog would also close on
                // a failed request.
                if (isShowDialog) {
                    loadingChange.dismissDialog.i(false)
                }
            }
        }
    }

    /**
     * Built lazily on first access as a list with one item type, id 0, mapped to the device info
     * row layout.
     */
    val bindItemType by lazy {
        arrayListOf(
            ItemType(0, com.live.fox.R.layout.item_device_manger_info)
        )
    }


}
