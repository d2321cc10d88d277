/*
 * Handles the bank list reply for the recharge screen. It keeps only the entries that match the
 * activity's recharge type, marks the selected one, selects and shows the first preset amount, and
 * for type 8 also builds the coin list and deposit range text. Kept entries go straight into
 * activity.bankInfoList, which is emptied first, so a failed or empty reply leaves it empty. It
 * ends by rebuilding one tab per kept entry.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BankInfo
import com.live.fox.data.entity.SupportBankEntity
import com.live.fox.utils.NumberFormatUtils
import com.live.fox.utils.ToastUtils
import util.ListUtils
import java.util.ArrayList

class BankListCallback2(private val activity: RechargeNewActivity) : JsonCallback<List<BankInfo>>() {

    override fun onSuccess(code: Int, msg: String, t: List<BankInfo>?) {
        var list = t as List<BankInfo>?
        activity.bankInfoList.clear()
        // A non-zero code or an empty list takes the else branch: tabs are removed and msg is
        // shown.
        if (code == 0 && !list.isNullOrEmpty()) {
            val size = list.size
            var index = 0
            // faceList is the activity's own list, not a copy, so each add here shows up in
            // bankInfoList.
            val faceList = activity.bankInfoList
            for (i in 0 until size) {
                //29:USDT充币
                if (list[i].type == 29 && activity.rechargeType == 8) {
                    faceList.add(list[i])
                } else if (list[i].type == 7 && activity.rechargeType == 9) {
                    faceList.add(list[i])
                }
            }
            if (faceList.size > 0) {
                // selectedBankIndex must be below the filtered size; the entry at that index gets
                // isCheck set.
                faceList[activity.selectedBankIndex].isCheck = true
                activity.bankEmptyView!!.visibility = View.GONE
                activity.bankInfoLayout!!.visibility = View.VISIBLE
                activity.bankEmptyView!!.visibility = View.GONE

                if (activity.channelList.size != 0) {
                    activity.apply {
                        if (!(moneyAdapter == null || moneyAdapter?.data.isNullOrEmpty())) {
                            val product = moneyAdapter?.data?.let { ListUtils.itemAt(0, it) }
                            if (product != null) {
                                // The first preset becomes selected; its userRmb is divided by 100
                                // for display, so 10000 shows as 100.
                                moneyAdapter?.selectedPosition = 0
                                moneyAdapter?.notifyDataSetChanged()
                                activity.moneyText!!.text = NumberFormatUtils.formatMoney(product.userRmb / 100)

                                // productCode is taken from the preset only when the chosen
                                // channel's printStatus is 1.
                                if (channelList[activity.selectedChannelIndex].printStatus == 1) {
                                    productCode = product.code
                                }
                            }
                        }
                    }
                }

                if (activity.rechargeType == 8) {
                    //usdt默认第一个
                    activity.apply {
                        bankInfoLayout!!.visibility = View.GONE
                    }
                    val supportList = ArrayList<SupportBankEntity>()
                    faceList.forEach {
                        val SupportCoin = SupportBankEntity()
                        SupportCoin.bank = it.bankName
                        supportList.add(SupportCoin)
                    }
                    // Each bank entry yields one coin entry in the same order, so index 0 of both
                    // lists is the same item.
                    supportList[0].isCheck = true
                    activity.supportBankAdapter!!.setNewData(supportList)
                    activity.usdtBankList = faceList
                    activity.apply {
                        selectUsdtBank(faceList[0])
                    }
                    activity.selectedSupportBank = supportList[0]
                    var rechargeDes = activity.getString(R.string.recharge_usdt_deposit)
                    rechargeDes = String.format(
                        rechargeDes,
                        NumberFormatUtils.formatMoney(activity.channelList[activity.selectedChannelIndex].lowest),
                        NumberFormatUtils.formatMoney(activity.channelList[activity.selectedChannelIndex].highest)
                    )
                    activity.depositRangeText!!.text = rechargeDes
                    activity.refreshUsdtView()
                }
                RechargeNewActivity.showBankInfo(activity, faceList[0])
            } else {
                ToastUtils.showShort(activity.getString(R.string.empty_data))
            }

            activity.bankTabLayout!!.removeAllTabs()
            for (i in faceList.indices) {
                activity.bankTabLayout!!.addTab(
                    activity.bankTabLayout!!.newTab().setText(activity.getString(R.string.bank_card_title) + ++index)
                )
            }
            activity.bankTabLayout!!.addOnTabSelectedListener(RechargeNewTabListener(activity))
        } else {
            activity.bankTabLayout!!.removeAllTabs()
            ToastUtils.showShort(msg)
        }
    }

}
