/*
 * Inflates the times tier selection popup layout and keeps a listener for a chosen times tier. The
 * listener is settable by property or setter; this class only stores it and never calls it.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R
import com.live.fox.data.entity.BigSpinTimesConfig

/**
 * 大转盘次数档位选择弹层。
 */
class BigSpinTimesPopView : ConstraintLayout {

    /**
     * 次数档位点击回调。
     */
    var timesItemClickListener: TimesItemClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // The inflated content is added as children of this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.big_spin_times_select_pop, this)
    }

    /**
     * Same effect as assigning timesItemClickListener directly.
     */
    fun setOnTimesItemClickListener(listener: TimesItemClickListener) {
        timesItemClickListener = listener
    }

    /**
     * 次数档位点击回调。
     */
    interface TimesItemClickListener {
        /**
         * Receives the chosen config and its position.
         */
        fun onTimesSelected(item: BigSpinTimesConfig, position: Int)
    }
}
