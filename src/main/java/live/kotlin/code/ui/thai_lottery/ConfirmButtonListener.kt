/*
 * Handles the two buttons of the bet confirmation dialog. Action 0 only dismisses the dialog; any
 * other action builds a bet from the dialog's confirmData and displayList and posts it. The
 * request holds the total, the issue, the lottery type, the user id and the bet lines as a JSON
 * tree. The reply goes to a BetSubmitCallback built with the same dialog. Nothing is sent when
 * AppUtils reports the click as too fast or confirmData is null.
 */
package live.kotlin.code.ui.thai_lottery

import android.util.Log
import android.view.View
import com.google.gson.Gson
import live.kotlin.code.entity.BetConfirmModel
import live.kotlin.code.entity.ThaiLotteryBet
import live.kotlin.code.entity.ThaiLotteryBetList
import app.net2.BaseRequest
import app.support.ApiConfig
import util.AppUtils
import com.live.fox.manager.UserManager

class ConfirmButtonListener(
        val dialog: ThaiBetConfirmFragment,
        val action: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                if (!AppUtils.isFastClick()) {
                    dialog.confirmData?.let { confirmModel ->
                        val expect = confirmModel.expect
                        val lotteryType = confirmModel.lotteryType
                        val list = dialog.displayList
                        // Only BetConfirmItem entries count, each as amount times notes, while
                        // other display entries add 0.0. For example, items of 10 × 3 notes and 5
                        // × 2 notes give 30 + 10 = 40.0.
                        val totalAmount = list.fold(0.0) { sum, e ->
                            sum + when (e) {
                                is BetConfirmModel.BetConfirmItem -> (e.betAmount * e.betInfo.odds.notes)
                                else -> 0.0
                            }
                        }

                        val betInfoVoList = ArrayList<ThaiLotteryBetList>()
                        dialog.confirmData?.let { data ->
                            list.forEach { model ->
                                if (model is BetConfirmModel.BetConfirmItem) {
                                    // Each line's second field is the same amount-times-notes
                                    // product used in the fold above, so the lines add up to
                                    // totalAmount. The lottery type comes from confirmData, and
                                    // the last field is always 0.
                                    betInfoVoList.add(ThaiLotteryBetList(
                                            model.betAmount,
                                            model.betAmount * model.betInfo.odds.notes,
                                            model.betInfo.text,
                                            model.betInfo.odds.betType,
                                            data.lotteryType,
                                            model.betInfo.odds.method,
                                            model.betInfo.odds.notes,
                                            model.betInfo.odds.playType,
                                            0
                                    ))
                                }
                            }
                        }


                        ThaiLotteryBet(
                                expect = expect,
                                lotteryType = lotteryType,
                                totalAmount = totalAmount,
                                betInfoVoList = betInfoVoList
                        ).let {
                            val callback = BetSubmitCallback(dialog)
                            val params = BaseRequest.buildParams()
                            // The list is added as a Gson JSON tree, not as a JSON string.
                            params["betInfoVoList"] = Gson().toJsonTree(it.betInfoVoList)
                            params["expect"] = it.expect
                            params["lotteryType"] = it.lotteryType
                            params["totalAmount"] = it.totalAmount
                            params["uid"] = UserManager.getInstance().user.uid
                            Log.e("betThaiLottery", params.toString())
                            BaseRequest.post("betThaiLottery", ApiConfig.getBaseUrl() + "/thai-client/thai/lotteryBet", params, callback)
                        }
                    }
                }
            }
        }
    }
}
