/*
 * Handles the recharge screen's buttons, with the int mode passed at construction choosing the
 * action. Mode 0 opens customer service. Mode 1 builds and sends a recharge order. Modes 2 and 3
 * copy the bank number and save the QR bitmap. Mode 4 and any other mode close the dialog and
 * clear the amount. Mode 1 reads the bank, tab, channel and product selections and the input
 * fields from the activity, so these must be set before it fires. USDT orders (payMode 8) are
 * posted at once, while other orders go through VerifyManager with a ValidateCallback that carries
 * the params.
 */
package com.live.fox.ui.mine.activity

import android.text.TextUtils
import android.view.View
import app.support.ApiConfig
import com.live.fox.R
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.ui.usdthome.agent.ImageSaver
import com.live.fox.utils.ClipboardUtils
import app.net2.BaseRequest
import app.state.UserConfig
import verify.VerifyManager

class RechargeNewClickListener(
    private val activity: RechargeNewActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                ServicesActivity.start(activity)
            }

            1 -> {
                // The dialog is force-unwrapped, so it must exist before mode 1, mode 4 or the
                // fallback runs.
                activity.dialog!!.dismiss()
                val params = BaseRequest.buildParams()
                val bankList = activity.bankList
                // With no banks loaded nothing is sent, and the list is fetched again at the else
                // branch below.
                if (bankList.isNotEmpty()) {
                    // For payMode 8 the bank comes from the support-bank grid, otherwise from the
                    // selected tab. Either index must be within bankList or the lookup throws.
                    val bankIndex = if (activity.payMode == 8) {
                        activity.selectedBankIndex
                    } else {
                        activity.selectedTabIndex
                    }
                    params["bankId"] = (bankList[bankIndex]).bankId
                    val channelList = activity.channelList
                    // payFlag and payType are added only when the channel index is in range, so an
                    // out-of-range index sends the order without them.
                    if (channelList.isNotEmpty() &&
                        activity.selectedChannelIndex < channelList.size
                    ) {
                        params["payFlag"] =
                            channelList[activity.selectedChannelIndex].payFlag
                        params["payType"] =
                            channelList[activity.selectedChannelIndex].type
                    }
                    val rechargeAmountStr: String
                    if (activity.payMode == 8) {
                        // Commas are stripped first, so "1,000" becomes "1000", and an empty field
                        // becomes "0".
                        rechargeAmountStr = if (!TextUtils.isEmpty(activity.usdtInput!!.text.toString().replace(",", ""))) {
                            activity.usdtInput!!.text.toString().replace(",", "")
                        } else {
                            "0"
                        }
                        params["code"] = 1
                        if (channelList.isNotEmpty() &&
                            activity.selectedChannelIndex < channelList.size
                        ) {
                            // Here gold is the USDT amount times the channel rate, for example 100
                            // at rate 7 gives 700. A non-numeric entry makes toDouble throw.
                            params["sectionGold"] =
                                (rechargeAmountStr.toDouble()) * (channelList[activity.selectedChannelIndex].rate)
                        }
                        // The USDT amount goes as the cleaned string, not as a number.
                        params["rechargeMoneyUsdt"] = rechargeAmountStr
                        params["thirdOrderNo"] = activity.thirdOrderInput!!.text.toString()
                        params["cardNoCostomer"] = activity.cardNoInput!!.text.toString()
                        val callback = RechargeSubmitCallback(activity)
                        // The reply is handled by RechargeSubmitCallback, with no verification
                        // step in this branch.
                        BaseRequest.post("", ApiConfig.getBaseUrl() + "/order/pay/config/usdtOrder", params, callback)
                    } else {
                        // An empty amount field becomes "0", which then skips the gold and code
                        // fields below.
                        rechargeAmountStr = if (!TextUtils.isEmpty(activity.amountInput!!.text.toString())) activity.amountInput!!.text.toString() else "0"
                        // The regex "," removes every comma, so "12,500" becomes "12500".
                        val rechargeAmount = if ((rechargeAmountStr).contains(",")) {
                            rechargeAmountStr.replace(",".toRegex(), "")
                        } else {
                            rechargeAmountStr
                        }
                        // The check is against the literal "0", so when it matches, code,
                        // sectionGold and trueRmb are left out while rechargeMoney is still sent.
                        if ("0" != rechargeAmount) {
                            // A product code chosen on the product grid takes priority, otherwise
                            // code 1 is used.
                            if (activity.selectedCode.isNotEmpty()) {
                                params["code"] = activity.selectedCode
                            } else {
                                params["code"] = 1
                            }
                            params["sectionGold"] =
                                rechargeAmount.toDouble() / UserConfig.getCurrency().toDouble()
                            params["trueRmb"] = rechargeAmount
                        }
                        // thirdOrderNo is added only when that input view exists, and unlike the
                        // USDT branch no force-unwrap is used here.
                        activity.thirdOrderInput?.run {
                            params["thirdOrderNo"] = this.text.toString()
                        }
                        val baseInfo = UserConfig.baseInfo
                        params["rechargeMoney"] = rechargeAmount
                        params["name"] = activity.nameInput!!.text.toString()
                        // Nothing is posted here: the params are passed to ValidateCallback, which
                        // runs after verification.
                        VerifyManager.getInstance().verify(activity, true, ValidateCallback(activity, params))
                    }
                } else {
                    activity.loadBankList()
                }
            }

            4 -> {
                activity.dialog!!.dismiss()
                // Passing null to setText empties the amount field.
                activity.amountInput!!.setText(null)
            }

            2 -> {
                // The number is taken from the text shown on screen, so it copies whatever
                // bankNumberView currently displays.
                ClipboardUtils.copyToClipboard(activity.bankNumberView!!.text.toString())
                activity.showToastTip(true, activity.getString(R.string.copySuccess))
            }

            3 -> {
                // The activity's current qrBitmap is passed on unchanged for saving.
                ImageSaver.saveBitmap(activity, activity.qrBitmap)
            }

            else -> {
                activity.dialog!!.dismiss()
                activity.amountInput!!.setText(null)
            }
        }
    }
}
