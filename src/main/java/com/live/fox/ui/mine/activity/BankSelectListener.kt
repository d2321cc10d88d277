/*
 * Puts the bank picked in an action sheet into the bank name field.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.data.entity.BankInfoList
import com.live.fox.ui.dialog.ActionSheetDialog

/**
 * 充值银行列表 选择监听
 *
 */
class BankSelectListener(private val activity: RechargeNewActivity, private val bankList: List<BankInfoList>) :
    ActionSheetDialog.ActionSheetListener {

    /**
     * Cancelling leaves the form unchanged.
     */
    override fun onCancel(actionSheet: ActionSheetDialog) {}

    override fun onItemSelected(
        actionSheet: ActionSheetDialog,
        item: ActionSheetDialog.ActionItem,
        itemPosition: Int
    ) {
        activity.bankNameInput!!.setText(bankList[itemPosition].bankName)
        // Moves the cursor to the end of the new text; a null text gives position 0.
        activity.bankNameInput!!.setSelection(activity.bankNameInput!!.text?.length ?: 0)
    }
}
