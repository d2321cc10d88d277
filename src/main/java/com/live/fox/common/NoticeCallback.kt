/*
 * Handles the app-notice response for CommonMain by parsing the body into a NoticeBean and feeding
 * the host's dialogQueue. A NoticeDialogFragment is queued when notices exist, and a
 * FirstDepositDialog is queued when firstRecharge is 1. Each of these two decisions either
 * enqueues or calls release, so a parsed body always makes two queue calls. Error, empty,
 * unparsable and state-saved cases release once.
 */
package com.live.fox.common

import android.os.Bundle
import android.text.TextUtils
import app.ui.dialog.FirstDepositDialog
import com.live.fox.ui.dialog.notice.NoticeBean
import com.live.fox.ui.dialog.notice.NoticeDialogFragment
import com.live.fox.utils.SpUtils
import util.AppUtils
import http.Response2

class NoticeCallback(private val host: CommonMain) : JsonCallback<String>() {
    override fun onError(response: Response2<String?>) {
        super.onError(response)
        host.dialogQueue?.release()
    }

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        // A finishing host returns without touching dialogQueue, so nothing is released on this
        // path.
        if (host.isFinishing) {
            return
        }
        if (code == 0 && !TextUtils.isEmpty(data)) {
            // The shown flag is written before the state check and the parse, so it is set even
            // when no dialog ends up displayed.
            SpUtils.edit("appnotice").put("isShown", true)
            // After state is saved, fragment transactions are not allowed, so the queue is
            // released instead of given a dialog.
            if (host.supportFragmentManager.isStateSaved) {
                host.dialogQueue?.release()
                return
            }
            val respData = data ?: ""
            val x = CommonMain.state
            val dataTest: NoticeBean? = AppUtils.fromJson(NoticeBean::class.java, respData)
            // When the body does not parse, the queue is released and this returns.
            if (dataTest == null) {
                host.dialogQueue?.release()
                return
            }
            if (!dataTest.configAppNoticeList.isNullOrEmpty()) {
                val noticeDialogFragment = NoticeDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable("DATA", dataTest)
                noticeDialogFragment.arguments = bundle
                host.dialogQueue!!.enqueue(noticeDialogFragment, "web view dialog")
            } else {
                host.dialogQueue!!.release()
            }
            // For example, notices present and firstRecharge 0 enqueue the notice dialog and then
            // call release once.
            if (dataTest.firstRecharge == 1) {
                val firstDepositDialog = FirstDepositDialog()
                host.dialogQueue!!.enqueue(firstDepositDialog, "FirstDepositDialog")
            } else {
                host.dialogQueue!!.release()
            }
        } else {
            host.dialogQueue?.release()
        }
    }
}
