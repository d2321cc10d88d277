/*
 * Builds a drop-down popup that shows one row per BigSpinTimesConfig, labelled with its times
 * value. The container's gravity is set from the constructor argument.
 */
package live.kotlin.code.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.live.fox.R
import com.live.fox.data.entity.BigSpinTimesConfig
import com.lxj.xpopup.impl.PartShadowPopupView

class BigSpinTimesSelectPop(
    context: Context,
    var gravity: Int,
    var timesConfigs: List<BigSpinTimesConfig>
) : PartShadowPopupView(context) {

    public override fun getImplLayoutId(): Int {
        return R.layout.big_spin_times_select_pop
    }

    /**
     * Inflates one item per config into the LinearLayout with id ll, in list order.
     */
    override fun o() {
        val linearLayout: LinearLayout = findViewById<View>(R.id.ll) as LinearLayout
        val size = timesConfigs.size
        for (i in 0 until size) {
            val view = LayoutInflater.from(context).inflate(R.layout.big_spin_times_item, linearLayout, false)
            // Hides the divider on the last row only, so a single-item list shows no divider.
            if (i == size - 1) {
                view.findViewById<View>(R.id.line).visibility = View.GONE
            }
            val textView = view.findViewById<TextView>(R.id.tvTimes)
            // Prefixes the multiplier; times 10 becomes "X10".
            textView.text = "X" + timesConfigs[i].times
            linearLayout.addView(view)
        }
        ((linearLayout.layoutParams) as FrameLayout.LayoutParams).gravity = gravity;
    }

}
