/*
 * Applies a coin pick from the coin pop view to the dialog's view model and coin label, then
 * passes false to bindCoinsPopShow.
 */
package live.kotlin.code.dialog

import com.live.fox.data.entity.BigSpinCoinConfig
import com.live.fox.databinding.ViewBigSpinBinding
import live.kotlin.code.widget.BigSpinCoinsPopView
import util.ListUtils

class BigSpinCoinClickListener(val dialog: BigSpinDialog) : BigSpinCoinsPopView.CoinsItemClickListener {

    override fun onCoinSelected(coinsConfig: BigSpinCoinConfig, position: Int) {
        // Choosing the already current position changes nothing.
        if (dialog.mViewmodel.curCoinSpinIndex != position) {
            dialog.mViewmodel.curCoinConfig = coinsConfig
            dialog.mViewmodel.bindCurCoinSpin.k(
                dialog.mViewmodel.bindCoinSpinData.d()?.rouletteList?.let {
                    ListUtils.getOrNull(position, it)
                }
            )
            // Label shows times × coin, for example 5 × 20 gives "100"; a missing config counts as
            // 0.
            dialog.mViewmodel.curCoinSpinIndex = position
            (((dialog.mViewmodel.curTimeConfig?.times ?: 0) * (dialog.mViewmodel.curCoinConfig?.coin ?: 0)).toString())
                .also { (dialog.binding as ViewBigSpinBinding).tvCoin.text = it }
        }
        // Runs even when the selection was unchanged.
        dialog.mViewmodel.bindCoinsPopShow.k(false)
    }

}
