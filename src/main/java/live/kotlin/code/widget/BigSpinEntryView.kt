/*
 * Inflates the big spin entry layout and exposes its close button, so callers attach their own
 * click handling.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R

/**
 * 大转盘入口（带关闭按钮）。
 */
class BigSpinEntryView : ConstraintLayout {

    val closeButton: ImageView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_big_spin_entry, this)
        // The layout must contain ivBigSpinClose for this lookup to yield the button.
        closeButton = findViewById(R.id.ivBigSpinClose)
    }
}
