/*
 * Handles taps on two grids, chosen by mode. Mode 0 is the support-bank grid: it moves the check
 * flag to the tapped bank, records the selection and, for payMode 8, shows that bank's details.
 * Any other mode is the amount-product grid: it fills the amount field or opens a confirmation
 * dialog, depending on the channel type and payMode. It then tells the adapter which product to
 * highlight.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.exoplayer2.extractor.flv.a_2
import com.live.fox.R
import com.live.fox.data.entity.RechargeNewChannel
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.utils.FileUtils
import util.ClickUtils

class RechargeNewItemClickListener(private val activity: RechargeNewActivity, private val mode: Int) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                // Tapping the bank that is already selected does nothing. Otherwise the old item
                // is unchecked before the new one is checked.
                if (activity.selectedBankIndex != position) {
                    (activity.supportBankAdapter!!.data[activity.selectedBankIndex]).isCheck = false
                    (activity.supportBankAdapter!!.data[position]).isCheck = true
                    activity.selectedBankIndex = position
                    activity.selectedSupportBank = activity.supportBankAdapter!!.data[position]
                    if (activity.payMode == 8 && activity.bankInfoList.isNotEmpty()) {
                        // bankInfoList is read with the same index as the support-bank adapter, so
                        // the two lists must line up.
                        activity.updateBankInfo((activity.bankInfoList)[activity.selectedBankIndex])
                    }
                    activity.supportBankAdapter?.notifyDataSetChanged()
                }
            }
            else -> {
                // A repeat tap within the guard interval is dropped.
                if (AppUtils.isFastClick()) {
                    return
                }
                // A second tap on the chosen product clears both amount fields. For type 9 or
                // payMode 7 the same product's amount is written back just below.
                if (activity.selectedProductIndex == position) {
                    activity.amountInput?.setText("")
                    activity.usdtView?.setText("")
                } else {
                    activity.selectedProductIndex = position
                }
                // position indexes the products of the currently selected channel, so it must be
                // within configPayProducts.
                val channel = activity.channelList[activity.selectedChannelIndex] as RechargeNewChannel
                val product = channel.configPayProducts[position] as RechargeNewChannel.ConfigPayProductsDTO

                val type = channel.type
                // userRmb is divided by 100 before formatting, so 5000 shows as 50.
                val amountStr = FileUtils.formatNumber(product.userRmb / 100)
                if (type == 9) {
                    activity.amountInput!!.setText(amountStr)
                    // The product code is recorded only when printStatus is 1. Otherwise any
                    // earlier selectedCode stays.
                    if (channel.printStatus == 1) {
                        activity.selectedCode = (product.code)
                    }
                } else if (activity.payMode == 7) {
                    activity.usdtView!!.setText(amountStr)
                } else if (type < 7) {
                    // Here the division uses 100.0, so the displayed cost keeps cents, for example
                    // 1999 becomes 19.99.
                    val rechargeAmount = product.userRmb / 100.0
                    var goldAmount = product.goldCoin.toDouble()
                    // The bonus adds reward / 100 times the coin count to the base coins.
                    goldAmount += channel.reward / 100 * product.goldCoin.toDouble()
                    // Confirming this dialog runs RechargeConfirmCallback, which closes it and
                    // calls submitRecharge(0, null).
                    DialogUtils.showConfirm(
                        activity,
                        activity.getString(R.string.sureCost) + ClickUtils.formatAmount(rechargeAmount) + activity.getString(R.string.yuanCharge) + ClickUtils.formatAmount(goldAmount) + activity.getString(R.string.gold),
                        a_2(24),
                        RechargeConfirmCallback(activity)
                    )
                }
                activity.also {
                    // The adapter is given the selected index so the highlight follows the tap,
                    // and the notify below redraws the grid.
                    it.moneyAdapter?.run {
                        this.selectedPosition = it.selectedProductIndex
                    }
                }
                activity.moneyAdapter?.notifyDataSetChanged()
            }
        }
    }
}
