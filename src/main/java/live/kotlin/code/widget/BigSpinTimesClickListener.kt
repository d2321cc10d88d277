/*
 * Passes a tapped times option to popView.timesItemClickListener as the config at position plus
 * position. The list is read only when that listener is set, and position must then index it.
 */
package live.kotlin.code.widget

import android.view.View
import com.live.fox.data.entity.BigSpinTimesConfig

class BigSpinTimesClickListener(
    @JvmField val popView: BigSpinTimesPopView,
    timesConfigs: ArrayList<BigSpinTimesConfig>,
    @JvmField val position: Int
) : View.OnClickListener {

    @JvmField
    val timesConfigs: List<BigSpinTimesConfig> = timesConfigs

    override fun onClick(v: View) {
        popView.timesItemClickListener?.onTimesSelected(
            timesConfigs[position],
            position
        )
    }
}
