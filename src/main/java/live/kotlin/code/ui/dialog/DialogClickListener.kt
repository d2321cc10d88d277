/*
 * Acts as one click handler shared by several dialogs and list adapters, choosing its behaviour
 * from the integer type. Each branch casts target, data1 and data2 to the types it expects. Type 0
 * validates a number typed into InputEditDialog, type 1 forwards a balance-function tap, type 2
 * toggles a game favourite on the server, and type 3 forwards an edit of a bet-confirm item. Any
 * other type selects a lottery-power entry. Callers must pass the three objects in the exact order
 * and types their branch casts to, or a ClassCastException is thrown at click time.
 */
package live.kotlin.code.ui.dialog

import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatEditText

import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import com.live.fox.utils.ToastUtils

import app.net2.BaseRequest

import live.kotlin.code.entity.BalanceFun
import live.kotlin.code.entity.BetConfirmModel
import live.kotlin.code.entity.GameModel
import live.kotlin.code.entity.InputEditConfirm
import live.kotlin.code.ui.homegame.BalanceFunAdapter
import live.kotlin.code.ui.homegame.GameCollectCallback
import live.kotlin.code.ui.homegame.GameItemDetailAdapter
import live.kotlin.code.ui.thai_lottery.BetConfirmAdapter
import live.kotlin.code.ui.thai_lottery.live_room.LotteryPowerDialog

import util.AppUtils

import textformat.formatNumber

class DialogClickListener(private val target: Any, private val type: Int, private val data1: Any, private val data2: Any) :View.OnClickListener{
    override fun onClick(v: View) {
        when(type){
            0->{
                val inputEdit = target as AppCompatEditText
                val dialogConfirm = data1 as InputEditConfirm
                val dialog = data2 as InputEditDialog
                val text = inputEdit.text.toString()
                // Non-numeric text, or a number outside the Int range, gives null and counts as
                // invalid.
                val number = text.toIntOrNull()
                // Both bounds are inclusive: with less 10 and max 1000, an input of 5 is rejected
                // while 10 and 1000 pass.
                if (number == null || number < dialogConfirm.less || number > dialogConfirm.max) {
                    // The input_tips string takes two placeholders, filled with the formatted
                    // lower and upper bounds.
                    val format = dialog.getString(R.string.input_tips)
                        .format(
                            dialogConfirm.less.toString().formatNumber(),
                            dialogConfirm.max.toString().formatNumber()
                        )
                    ToastUtils.show(format)
                } else {
                    // The raw text is passed on, not the parsed number, and the dialog closes only
                    // for valid input.
                    dialog.onConfirm?.invoke(text)
                    dialog.dismiss()
                }
            }

           1->{
               val adapter = target as BalanceFunAdapter
               val holder = data1 as BalanceFunAdapter.BalanceFunViewHolder
               val funItem = data2 as BalanceFun
               // Taps that come too quickly after the last one are dropped.
               if (AppUtils.isFastClick()){
                   return
               }
               // The position is read at click time, so it reflects where the row sits now.
               val position = holder.layoutPosition
               val jumpType = funItem.jumpType
               adapter.itemClickListener?.invoke(position, jumpType)
           }

            2->{
                val cb = target as CheckBox
                val gameDetail = data1 as GameModel.GameCenterDetail
                val adapter = data2 as GameItemDetailAdapter
                // The checkbox flips at once and is disabled so repeat taps cannot fire while the
                // request is pending. GameCollectCallback gets the checkbox, the game and the
                // adapter to settle the result.
                cb.toggle()
                cb.isEnabled = false
                // The request asks for the opposite of the stored flag; gameDetail itself is not
                // changed here.
                val isCollection = !gameDetail.isCollection
                val gameId = gameDetail.gameId
                // This local type shadows the constructor's type, which has already chosen the
                // branch.
                val type = gameDetail.type
                val callback: JsonCallback<Boolean> = GameCollectCallback(gameDetail, adapter, cb)
                callback.setUrlTag("addGameCollection")
                val params = BaseRequest.buildParams()
                params["gameId"] = gameId
                params["isCollection"] = isCollection
                params["type"] = type
                BaseRequest.post(
                    "",
                    BaseRequest.buildUrl(BaseRequest.UrlType.GET_WAY, "/center-client/center/game/addGameCollection"),
                    params,
                    callback
                )
            }

          3->{
              val adapter = target as BetConfirmAdapter
              val viewHolder = data1 as BetConfirmAdapter.BetConfirmViewHolder
              val item = data2 as BetConfirmModel.BetConfirmItem
              val layoutPosition = viewHolder.layoutPosition
              // The adapter's listener gets the row position and its item, if a listener is set.
              adapter.onItemEditListener?.invoke(layoutPosition, item)

          }

            else->{
                val lotteryPowerBean = target as GetLotteryPowerBean
                val holder = data1 as LotteryPowerDialog.LotteryPowerAdapter.LotteryPowerViewHolder
                val adapter = data2 as LotteryPowerDialog.LotteryPowerAdapter
                // The row index is stored on the bean before the callback, so the receiver sees
                // which row was chosen.
                lotteryPowerBean.index = holder.layoutPosition
                adapter.onItemClick?.invoke(lotteryPowerBean, holder.layoutPosition)
            }
        }
    }

}
