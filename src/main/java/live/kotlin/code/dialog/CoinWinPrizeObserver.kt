/*
 * Turns a coin spin win result into prize entries, then either runs the spin animation or reports
 * the result at once. Each win id is matched by prizeId against the prize list of the current coin
 * spin in the view model, and unmatched ids are dropped. Nothing is shown if no id matches.
 */
package live.kotlin.code.dialog

import android.graphics.drawable.AnimationDrawable

import com.apkfuns.logutils.LogUtils

import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity
import live.kotlin.code.entity.BigSpinPrizeEntity
import live.kotlin.code.entity.BigSpinEntity

class CoinWinPrizeObserver(private val dialog: BigSpinDialog) : (BigSpinCoinWinPrizeEntity?) -> Unit {

    override fun invoke(winData: BigSpinCoinWinPrizeEntity?) {
        winData?.let {
            // Set before anything else; UserGoldCoinObserver skips balance refreshes while this
            // flag is true.
            dialog.mViewmodel.isPlaySpin = true

            val listData: List<BigSpinPrizeEntity>? = (dialog.mViewmodel.bindCurCoinSpin.value as BigSpinEntity?)?.prizeList
            val prizeList = ArrayList<BigSpinPrizeEntity>()
            for (item in winData.winList) {
                // The first prize with the same id wins, so a duplicated prizeId in the list is
                // only ever credited through its first entry.
                val win = listData?.firstOrNull { bigSpinPrizeEntity ->
                    bigSpinPrizeEntity.prizeId == item.winId
                }

                // This writes the count onto the entry inside the current spin's prize list
                // itself, not onto a copy.
                win?.winCount = item.winCount
                win?.let { prizeList.add(it) }
            }

            if (prizeList.size > 0) {
                if (dialog.mViewmodel.bindAnimShow.value == true) {
                    LogUtils.d("w_bigSpin bindCoinWinPrize start anim")
                    val animationDrawable = dialog.binding.ivLightAnim.getDrawable() as AnimationDrawable
                    animationDrawable.start()
                    // listData cannot be null here: prizeList only gets entries when a match is
                    // found in listData.
                    dialog.binding.coinSpinView.startSpin(prizeList, listData!!)
                } else {
                    //没有开启动画直接返回结果
                    val coinSpinView = dialog.binding.coinSpinView
                    // Without animation, the listener gets the prizes and the view's free flag
                    // straight away; if no listener is set, the result is dropped.
                    coinSpinView.spinListener?.onSpinFinished(
                        prizeList,
                        coinSpinView.isFree
                    )
                }
            }
        }
    }
}
