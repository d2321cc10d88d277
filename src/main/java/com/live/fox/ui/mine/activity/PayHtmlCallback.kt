/*
 * Handles a pay request whose reply carries pay form HTML: on success it reads payHtml from the
 * JSON payload and opens it in H5Activity, otherwise it shows msg.
 */
package com.live.fox.ui.mine.activity

import android.text.TextUtils
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.h5.H5Activity
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class PayHtmlCallback(private val activity: RechargeNewActivity) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String, result: Any) {
        val data = result as String
        LogUtils2.log("$code,$msg,$data")
        // The loading dialog is closed before the result is checked, so it closes on both paths.
        activity.dismissLoadingDialog()
        if (code == 0 && !TextUtils.isEmpty(data)) {
            val payHtml: String
            try {
                val `object` = JSONObject(data)
                payHtml = `object`.optString("payHtml")
                LogUtils2.log(payHtml)
                LogUtils2.log("方式一")
                // The reply is the pay form's HTML, so it opens as a page; one screen opens.
                H5Activity.H5Launcher.openPage(
                    activity,
                    activity.getString(R.string.waite_for_transfer_finish),
                    payHtml
                )
            } catch (e: JSONException) {
                // A payload that is not valid JSON is only logged; no page opens and no toast is
                // shown.
                e.printStackTrace()
            }

        } else {
            ToastUtils.showShort(msg)
        }
    }
}
