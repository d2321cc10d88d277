/*
 * Hides the loading dialog and shows the reply payload t as a toast, whatever the code; msg is not
 * used.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils

class ErrorToastCallback(private val activity: RechargeNewActivity) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String?, t: Any?) {
        activity.dismissLoadingDialog()
        ToastUtils.showShort(t as String?)
    }

}
