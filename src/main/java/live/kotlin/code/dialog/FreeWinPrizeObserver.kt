/*
 * Turns a free spin result into a single winning prize, then either animates the free spin view or
 * reports the result at once. The win id is looked up by prizeId in the prize list of the current
 * free spin in the view model. If no prize matches, nothing else happens after isPlaySpin is set.
 */
package live.kotlin.code.dialog

import android.graphics.drawable.AnimationDrawable

import com.apkfuns.logutils.LogUtils

import live.kotlin.code.entity.BigSpinEntity
import live.kotlin.code.entity.BigSpinPrizeEntity
import live.kotlin.code.entity.BigSpinWinPrizeEntity

class FreeWinPrizeObserver(private val dialog: BigSpinDialog) : (BigSpinWinPrizeEntity?) -> Unit {

    override fun invoke(winData: BigSpinWinPrizeEntity?) {
        winData?.let {
            // Marks a spin as playing, so UserGoldCoinObserver holds the balance until this flag
            // is cleared.
            dialog.mViewmodel.isPlaySpin = true

            val listData: List<BigSpinPrizeEntity>? = (dialog.mViewmodel.bindCurFreeSpin.value as BigSpinEntity?)?.prizeList
            val winPrize = listData?.firstOrNull { bigSpinPrizeEntity ->
                bigSpinPrizeEntity.prizeId == winData.winId
            }

            winPrize?.let {
                // A free spin gives exactly one prize, so the matched entry in the shared list
                // gets a win count of 1.
                it.winCount = 1
                val winList = ArrayList<BigSpinPrizeEntity>()
                winList.add(it)
                if (dialog.mViewmodel.bindAnimShow.value == true) {
                    LogUtils.d("w_bigSpin bindFreeWinPrize start anim")
                    val animationDrawable = dialog.binding.ivLightAnim.getDrawable() as AnimationDrawable
                    animationDrawable.start()
                    dialog.binding.freeSpinView.startSpin(winList, listData)
                } else {
                    //没有开启动画直接返回结果
                    val freeSpinView = dialog.binding.freeSpinView
                    // Without animation, the listener gets the one-item list and the view's free
                    // flag directly; a null listener drops it.
                    freeSpinView.spinListener?.onSpinFinished(
                        winList,
                        freeSpinView.isFree
                    )
                }
            }
        }
    }
}
