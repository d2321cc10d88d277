/*
 * Inflates the big-wheel container layout into itself when it is created, at run time and in the
 * editor preview alike.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R

/**
 * 大转盘自定义容器
 *
 */
class BigSpinViewContainer : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflation happens in the constructor, so the children exist as soon as the view is built.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_big_spin, this)
    }

}
