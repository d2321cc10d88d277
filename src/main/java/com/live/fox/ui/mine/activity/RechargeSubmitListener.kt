/*
 * Validates a serial-and-pin recharge, then builds its request params and asks for confirmation.
 * Serial, pin and recharge type code are checked in that order, and the first one missing shows
 * its own toast and stops. With no product selected (index -1), the typed amount is range-checked
 * against the channel limits. Otherwise the selected product supplies the amounts and code. No
 * request is sent here: the params go with the activity to the confirmation dialog's listener.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import android.widget.EditText
import androidx.fragment.app.c_2
import util.AppUtils
import com.google.android.exoplayer2.extractor.flv.a_2
import com.live.fox.R
import com.live.fox.data.entity.RechargeNewChannel
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.utils.StringUtils
import util.ClickUtils
import app.net2.BaseRequest
import app.state.UserConfig

class RechargeSubmitListener(
    private val activity: RechargeNewActivity,
    private val serialInput: EditText,
    private val pinInput: EditText, private val channel: RechargeNewChannel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Like the item handler, a repeat tap is dropped.
        if (AppUtils.isFastClick()) {
            return
        }
        // Trimming with it <= ' ' strips spaces and control characters at both ends. The results
        // are stored on the activity as well as used here.
        activity.serialNumber = serialInput.text.toString().trim { it <= ' ' }
        activity.pinNumber = pinInput.text.toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(activity.serialNumber)) {
            activity.showToastTip(false, activity.getString(R.string.recharge_money_tip))
            return
        }
        if (StringUtils.isEmpty(activity.pinNumber)) {
            activity.showToastTip(false, activity.getString(R.string.recharge_money_tip_pin))
            return
        }
        if (StringUtils.isEmpty(activity.rechargeTypeCode)) {
            activity.showToastTip(false, activity.getString(R.string.recharge_money_tip_type))
            return
        }
        val params = BaseRequest.buildParams()
        params["type"] = activity.rechargeTypeCode
        params["serial"] = activity.serialNumber
        params["pin"] = activity.pinNumber
        val title: String
        val subTitle: String
        var goldAmount: Double
        // 未选择固定金额时使用输入的金额
        if (activity.selectedProductIndex == -1) {
            // The typed amount is read from usdtView, and an empty value stops here with a toast.
            val usdtStr = activity.usdtView!!.text.toString()
            if (StringUtils.isEmpty(usdtStr)) {
                activity.showToastTip(false, activity.getString(R.string.recharge_usdt_empty))
                return
            }
            // After the commas are removed the text must be a whole number: "1,500" gives 1500,
            // but "15.5" makes toLong throw.
            val usdtAmount = usdtStr.replace(",", "").toLong()
            goldAmount = usdtAmount.toDouble()

            val reward = channel.reward.toDouble()
            if (reward != 0.0) {
                // The reward is a percentage bonus. For example, 1500 with a reward of 10 becomes
                // 1500 + 0.1 × 1500 = 1650.
                goldAmount += reward / 100 * goldAmount
            }
            // The displayed gold divides the boosted amount by the currency, so 1650 with a
            // currency of 1000 gives 1.65.
            val rechargeAmount: Double = goldAmount / UserConfig.getCurrency().toDouble()
            val maxDeposit = channel.highest
            if (StringUtils.isEmpty(usdtStr)) {
                activity.showToastTip(false, activity.getString(R.string.recharge_usdt_empty))
                return
            } else if (usdtAmount < channel.lowest || usdtAmount > maxDeposit) {
                if (usdtAmount > maxDeposit) {
                    activity.maxAmountView!!.text = maxDeposit.toString()
                }
                activity.showToastTip(false, activity.getString(R.string.recharge_usdt_deposit_tip))
                return
            }
            title = ClickUtils.formatAmount(usdtAmount.toDouble())
            subTitle = ClickUtils.formatAmount(rechargeAmount)
            params["trueRmb"] = usdtAmount
            // sectionGold uses the amount without the reward. So 1500 with a currency of 1000
            // sends 1.5 while the dialog shows 1.65.
            params["sectionGold"] = usdtAmount.toDouble() / UserConfig.getCurrency().toDouble()
            params["code"] = 1
        } else {
            val product = channel.configPayProducts[activity.selectedProductIndex] as RechargeNewChannel.ConfigPayProductsDTO
            // In the product path, the subtitle truncates the boosted gold to an int, so 1100.5
            // shows as 1100, while sectionGold keeps the fraction.
            title = (product.userRmb / 100).toString()
            goldAmount = product.goldCoin.toDouble()
            val reward = channel.reward.toDouble()
            if (reward != 0.0) {
                goldAmount += reward / 100 * goldAmount
            }
            val totalGold = goldAmount.toInt()
            subTitle = totalGold.toString()
            params["trueRmb"] = product.userRmb
            params["sectionGold"] = goldAmount
            params["code"] = product.code
        }
        // The channel's payFlag and type are added in both paths.
        params["payFlag"] = channel.payFlag
        params["payType"] = channel.type
        DialogUtils.showConfirm(
            activity,
            activity.getString(R.string.sureCost) + title + activity.getString(R.string.yuanCharge) + subTitle + activity.getString(R.string.gold),
            a_2(25),
            c_2(20, activity, params)
        )
    }
}
