/*
 * Handles the reply to an authentication-status request for CommonMain. It reads an auth value
 * from the JSON text and stores it on the current user. It then opens the anchor live screen,
 * shows a pending-certification tip, or offers a dialog whose confirm button leads to
 * certification.
 */
package com.live.fox.common

import android.content.Intent
import com.live.fox.AnchorLiveActivity
import com.live.fox.R
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import config.AppFlags
import app.state.AppState
import org.json.JSONObject

/**
 * CommonMain 认证状态结果回调
 */
class AuthCheckCallback(private val main: CommonMain) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String?, data: Any?) {
        val response = data as String?
        if (code == 0 && response != null) {
            var auth: Int
            try {
                if (UserManager.getUser() == null) {
                    LogUtils2.log("主播状态：开启直播出错，用户信息失败")
                    return
                }
                // optInt gives 0 when the "auth" key is absent, so such a reply ends in the
                // certification dialog below.
                auth = JSONObject(response).optInt("auth")
                UserManager.getUser().setAuth(auth)
            } catch (e: Exception) {
                e.stackTrace
                return
            }
            try {
                // An auth of 2 opens the live screen only on an anchor build; on any other build
                // it falls through to the dialog.
                if (auth == 2 && AppFlags.IsAnchorClient) {
                    AppState.rankOpened = true
                    main.startActivity(Intent(main.activity, AnchorLiveActivity::class.java))
                    return
                }
                if (auth == 1) {
                    main.showToastTip(false, main.getString(R.string.certificating))
                    return
                }
                DialogUtils.showDualButtonDialog(
                    main.activity,
                    main.getString(R.string.certiGo),
                    main.getString(R.string.cancel),
                    main.getString(R.string.goCerti),
                    { _, dialog -> dialog.dismiss() },
                    { _, dialog ->
                        dialog.dismiss()
                        main.openCertification()
                    },
                )
            } catch (e: Exception) {
                e.stackTrace
            }
        } else {
            // A non-zero code or a null response only shows the server message.
            ToastUtils.showShort(msg)
        }
    }

}
