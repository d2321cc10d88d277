/*
 * Handles the reply to a bank transfer submission: on success it clears the name, amount and
 * remark fields and shows a dialog with cancel and see buttons; otherwise it shows msg.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils

class RechargeSubmitCallback(private val activity: RechargeNewActivity) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String, t: Any?) {
        activity.dismissLoadingDialog()
        // && groups before ||, so code 0 with "ok" passes, and "success" passes with any code.
        if (code == 0 && msg == "ok" || "success" == msg) {
            //提交后清空输入
            activity.transferNameInput!!.text.clear()
            activity.transferAmountInput!!.text.clear()
            activity.apply {
                transferRemarkInput!!.text.clear()
                commonDialog!!.setContent(
                    null, getString(R.string.tfCustom), getString(R.string.cancel),
                    getString(R.string.see), RechargeNewDialogListener(this, 2),
                    RechargeNewClickListener(this, 4)
                )
                commonDialog!!.show(supportFragmentManager, "bank dialog")
            }
        } else {
            ToastUtils.showShort(msg)
        }
    }

}
