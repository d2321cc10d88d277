/*
 * Opens the payment target named in a pay URL reply; thirdType picks how: an H5 page, an H5 URL
 * load, a dialog showing the URL text, or the external browser.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.h5.H5Activity
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import util.AppUtils
import org.json.JSONObject

class PayUrlCallback(private val activity: RechargeNewActivity) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String, t: Any?) {
        activity.dismissLoadingDialog()
        activity.apply {
            // The submit button is re-enabled before the result is checked, so it becomes
            // clickable again after a failure too.
            submitButton!!.isClickable = true
        }
        if (code == 0 && t != null) {
            try {
                // The custom amount is cleared only on success, before parsing, so it is cleared
                // even if parsing then fails.
                activity.customAmountInput?.text?.clear()

                val `object` = JSONObject(t as String?)
                val payUrl = `object`.optString("payUrl")
                // optInt gives 0 when thirdType is absent, which matches no branch, so nothing
                // opens.
                val thirdType = `object`.optInt("thirdType")
                LogUtils2.log("PayHtml", payUrl)
                when (thirdType) {
                    1 -> {
                        LogUtils2.log("方式一")
                        H5Activity.H5Launcher.openPage(
                            activity, activity.getString(R.string.money_pay),
                            payUrl
                        )
                    }

                    2 -> {
                        LogUtils2.log("方式二")
                        H5Activity.H5Launcher.openUrl(
                            activity, activity.getString(R.string.money_pay),
                            payUrl
                        )
                    }

                    3 -> {
                        // Type 3 shows payUrl as the dialog's text with only a cancel button.
                        activity.commonDialog!!.setContent(
                            null, payUrl, null, activity.getString(R.string.cancel),
                            null, RechargeNewDialogListener(activity, 4)
                        )
                        activity.commonDialog!!.show(activity.supportFragmentManager, "")
                    }

                    4 -> {
                        LogUtils2.log("方式四")
                        AppUtils.openBrowser(activity, payUrl)
                    }
                }
            } catch (e: Exception) {
                // Any error, including a payload that is not a JSON string, is only logged.
                e.printStackTrace()
            }
        } else {
            ToastUtils.showShort(msg)
        }
    }
}
