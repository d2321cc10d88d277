/*
 * Passes a tapped coin option to popView.coinsItemClickListener as the config at position plus
 * position itself. With a null listener nothing happens and the list is not read.
 */
package live.kotlin.code.widget

import android.view.View
import com.live.fox.data.entity.BigSpinCoinConfig

class BigSpinCoinClickListener(
    @JvmField val popView: BigSpinCoinsPopView,
    coinsConfigs: ArrayList<BigSpinCoinConfig>,
    @JvmField val position: Int
) : View.OnClickListener {

    @JvmField
    val coinsConfigs: List<BigSpinCoinConfig> = coinsConfigs

    override fun onClick(v: View) {
        popView.coinsItemClickListener?.onCoinSelected(
            coinsConfigs[position],
            position
        )
    }
}
