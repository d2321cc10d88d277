/*
 * Fills the recharge form from a picked bank history row and closes the popup that listed the
 * rows.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.data.entity.BankHistory
import java.util.ArrayList

class BankHistoryClickListener(private val activity: RechargeNewActivity, private val list: ArrayList<BankHistory>, private val mPop: PopupWindow) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the same list the popup showed; card number, bank name and real name
        // are copied, and each ?. skips a field whose view is null.
        activity.cardNoInput?.setText(list[position].cardNo)
        activity.bankNameInput?.setText(list[position].cardName)
        activity.trueNameInput?.setText(list[position].trueName)
        mPop.dismiss()
    }
}
