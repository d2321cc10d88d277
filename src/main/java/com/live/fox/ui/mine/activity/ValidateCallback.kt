/*
 * Handles the result of a verification step and, through the nested BindCardCallback, the reply to
 * the request that follows; both hide the loading dialog first.
 */
package com.live.fox.ui.mine.activity

import android.text.TextUtils
import verify.VerifyCallback
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import java.util.HashMap

class ValidateCallback(private val activity: RechargeNewActivity, private val params: HashMap<String, Any>) : VerifyCallback() {

    override fun onValidate(result: String, validate: String, msg: String) {
        activity.dismissLoadingDialog()
        // An empty validate value stops here with no message; otherwise the Runnable built from
        // the activity and params is run on the UI thread.
        if (!TextUtils.isEmpty(validate)) {
            activity.runOnUiThread(
                androidx.appcompat.app.z_2(
                    28,
                    activity,
                    params
                )
            )
        }
    }

    override fun onError(i: Int, mess: String) {
        activity.dismissLoadingDialog()
        ToastUtils.showShort(mess)
    }

    /**
     * On success shows the same tfCustom dialog as RechargeSubmitCallback, but with the click and
     * dialog listeners in swapped places and ids 5 and 3; the pass test groups as code 0 with
     * "ok", or "success" with any code.
     */
    class BindCardCallback(private val activity: RechargeNewActivity) : JsonCallback<Any>() {

        override fun onSuccess(code: Int, msg: String, t: Any?) {
            activity.dismissLoadingDialog()
            if (code == 0 && msg == "ok" || "success" == msg) {
                activity.commonDialog!!.setContent(
                    null, activity.getString(R.string.tfCustom), activity.getString(R.string.cancel),
                    activity.getString(R.string.see), RechargeNewClickListener(activity, 5),
                    RechargeNewDialogListener(activity, 3)
                )
                activity.commonDialog!!.show(activity.supportFragmentManager, "bank dialog")
            } else {
                ToastUtils.showShort(msg)
            }
        }
    }
}
