/*
 * Handles the certification-status response for a CommonMainNew screen. On success it parses the
 * auth value from the JSON body, stores it on the current user and then picks one of three
 * outcomes. An auth of 2 on an anchor client opens AnchorLiveActivity, an auth of 1 shows a tip,
 * and any other value shows a two-button dialog whose second listener is a MultiClickListener
 * bound to commonMain.
 */
package live.kotlin.code.ui.main

import com.live.bw.R
import com.live.fox.AnchorLiveActivity
import com.live.fox.common.JsonCallback
import com.live.fox.common.MultiClickListener
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import android.content.Intent
import app.state.AppState
import config.AppFlags
import org.json.JSONObject

class CertificationCallback(private  val commonMain: CommonMainNew) : JsonCallback<String>() {

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val response = data
        // A non-zero code or a null body skips all parsing, and the server message is only shown
        // as a toast.
        if (code == 0 && response != null) {
            try {
                // makes sure the singleton exists before its static accessors are used
                UserManager.getInstance()
                // With no user there is nothing to store auth on, so the callback logs and returns
                // without any UI change.
                if (UserManager.getUser() == null) {
                    LogUtils2.debug("\u4e3b\u64ad\u72b6\u6001\uff1a\u5f00\u542f\u76f4\u64ad\u51fa\u9519\uff0c\u7528\u6237\u4fe1\u606f\u5931\u8d25")
                    return
                }
                val json = JSONObject(response)
                // optInt yields 0 when the key is missing, so a body without auth ends in the
                // dialog branch.
                val auth = json.optInt("auth")
                UserManager.getInstance()
                val bean = UserManager.getUser()
                bean.auth = auth
                try {
                    // An auth of 2 on a non-anchor client also reaches the dialog, because both
                    // conditions must hold.
                    if (auth == 2 && AppFlags.IsAnchorClient) { //认证状态：已认证，直接进入房间
                        AppState.rankOpened = true
                        val intent = Intent(commonMain.requireActivity(), AnchorLiveActivity::class.java)
                        commonMain.startActivity(intent)
                    } else if (auth == 1) { //认证状态：认证中
                        commonMain.showToastTip(false, commonMain.getString(R.string.certificating))
                    } else {
                        // The first listener only dismisses the dialog, and the second comes from
                        // getAuthBtnListener.
                        DialogUtils.showDualButtonDialog(commonMain.requireActivity(), commonMain.getString(R.string.certiGo),
                                commonMain.getString(R.string.cancel), commonMain.getString(R.string.goCerti),
                                com.live.fox.ui.dialog.TipDialog.TipDialogListener { _, dialog -> dialog.dismiss() }, getAuthBtnListener())
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        } else {
            ToastUtils.show(msg)
        }
    }

    private fun getAuthBtnListener(): MultiClickListener {
        // A new listener is built for each dialog, bound to commonMain with the fixed value 25.
        return MultiClickListener(commonMain, 25)
    }
}
