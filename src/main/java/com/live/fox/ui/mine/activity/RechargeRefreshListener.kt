/*
 * Serves two roles for the recharge screen: a TipDialog button that re-enables submit and closes
 * the dialog, and a pull-to-refresh that reloads the channel and bank lists.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.ui.dialog.TipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RechargeRefreshListener(private val activity: RechargeNewActivity) : TipDialog.TipDialogListener,
    OnRefreshListener {

    override fun onButtonClick(v: View, popup: TipDialog) {
        activity.apply {
            submitButton!!.isClickable = true
        }
        popup.dismiss()
    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        activity.apply {
            loadChannelList()
            loadBankList()
        }
    }
}
