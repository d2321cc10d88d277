package live.kotlin.code.dialog

import com.live.fox.data.entity.BigSpinTimesConfig
import live.kotlin.code.widget.BigSpinTimesPopView

/**
 * Takes the multiplier picked in the times popup: a different one becomes the current config and
 * updates the "X<times>" label and the shown cost (times multiplied by coin); the popup is hidden
 * either way.
 */
class BigSpinTimesSelectListener(val dialog: BigSpinDialog) : BigSpinTimesPopView.TimesItemClickListener {

    override fun onTimesSelected(item: BigSpinTimesConfig, position: Int) {
        // Picking the multiplier that is already current changes nothing, but the popup is still
        // hidden below.
        if (dialog.mViewmodel.curTimesConfigIndex != position) {
            dialog.mViewmodel.curTimesConfigIndex = position
            dialog.mViewmodel.curTimeConfig = item
            dialog.binding.tvTimes.text = "X" + item.times
            // A missing config counts as 0. For example, times 5 with coin 20 shows 100, and with
            // no coin config it shows 0.
            val total = (dialog.mViewmodel.curTimeConfig?.times ?: 0) * (dialog.mViewmodel.curCoinConfig?.coin ?: 0)
            dialog.binding.tvCoin.text = total.toString()
        }
        dialog.mViewmodel.bindTimesPopShow.k(false)
    }
}
