/*
 * Inflates the coin tier selection popup layout into itself and holds a listener for a chosen coin
 * tier. The listener can be set through the property or through setOnCoinsItemClickListener; this
 * class only stores it and never calls it.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R
import com.live.fox.data.entity.BigSpinCoinConfig

/**
 * 大转盘金币档位选择弹层。
 */
class BigSpinCoinsPopView : ConstraintLayout {

    /**
     * Stays null until a caller assigns it.
     */
    var coinsItemClickListener: CoinsItemClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        LayoutInflater.from(context).inflate(R.layout.big_spin_coin_select_pop, this)
    }

    fun setOnCoinsItemClickListener(listener: CoinsItemClickListener) {
        coinsItemClickListener = listener
    }

    /** 金币档位点击回调。 */
    interface CoinsItemClickListener {
        /**
         * Receives the selected config and its position.
         */
        fun onCoinSelected(item: BigSpinCoinConfig, position: Int)
    }
}
