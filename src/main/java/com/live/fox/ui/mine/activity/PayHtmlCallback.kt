package com.live.fox.ui.mine.activity

import android.content.Intent
import android.text.TextUtils
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.h5.H5Activity
import com.live.fox.ui.h5.WxPayActivity
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import util.AppUtils
import org.json.JSONException
import org.json.JSONObject
import app.state.AppState

class PayHtmlCallback(private val activity: RechargeNewActivity) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String, result: Any) {
        // A non-string result makes this cast throw before the loading dialog is closed.
        val data = result as String
        LogUtils2.log("$code,$msg,$data")
        activity.dismissLoadingDialog()
        if (code == 0 && !TextUtils.isEmpty(data)) {
            val payHtml: String
            try {
                val `object` = JSONObject(data)
                payHtml = `object`.optString("payHtml")
                LogUtils2.log(payHtml)
                LogUtils2.log("方式一")
                // All the launch steps below run one after another, not as alternatives: openPage,
                // openUrl, the WxPayActivity screen and the browser each start.
                H5Activity.H5Launcher.openPage(
                    activity,
                    activity.getString(R.string.waite_for_transfer_finish),
                    payHtml
                )
                LogUtils2.log("方式二")
                H5Activity.H5Launcher.openUrl(
                    activity,
                    activity.getString(R.string.waite_for_transfer_finish),
                    payHtml
                )
                LogUtils2.log("方式三")

                val channels = activity.channelList
                try {
                    val type = channels[activity.selectedChannelIndex].type
                    // selectedMoneyIndex must be a valid product index; -1 throws here, and the
                    // index error skips the payment screen and the browser below.
                    val money = channels[activity.selectedChannelIndex].configPayProducts[activity.selectedMoneyIndex]
                        .userRmb / 100

                    activity.apply {
                        // Only channel type 1 is treated as Alipay.
                        val isAliPay = type == 1
                        // isPaying is set just before the payment screen starts.
                        AppState.isPaying = true
                        val intent = Intent(this, WxPayActivity::class.java)
                        intent.putExtra("isAliPay", isAliPay)
                        intent.putExtra("qrcodeUrl", payHtml)
                        intent.putExtra("money", money)
                        startActivity(intent)
                    }

                    LogUtils2.log("方式四")
                    AppUtils.openBrowser(activity, payHtml)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else {
            ToastUtils.showShort(msg)
        }
    }
}
