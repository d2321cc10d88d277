/*
 * Spin button and wheel holder for the smaller wheel. It keeps the free-spin count, the price and
 * a pay listener set by callers. The wheel and animation fields are public for other code to
 * assign. updateFreeCount is the only method that changes what is shown: it sets the button label
 * to a free-spin count or to "GO", with a matching text size.
 */
package live.kotlin.code.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AppContextHolder
import com.live.fox.R
import com.live.fox.data.entity.SpinCustomEntity
import live.kotlin.code.dialog.SpinPayDialog

class SpinView : ConstraintLayout {

    companion object {
        const val ZERO_VALUE = 0x00
    }

    var wheelLayout: FrameLayout? = null
    var priceText: TextView? = null
    var iconView: ImageView? = null
    private var buttonText: TextView? = null
    var freeCount: Int = 0
    private var isLarge = false
    var animView: View? = null

    var customEntries: List<SpinCustomEntity>? = null

    internal var price: String? = null

    /**
     * Slot text ids for up to twelve prizes, in slot order.
     */
    val textIds: Array<Int> = arrayOf(
        R.id.tv1, R.id.tv2, R.id.tv3,
        R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8,
        R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, ZERO_VALUE)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Only the editor preview inflates a layout; at run time the views below stay null until
        // assigned elsewhere, except the button label, which is made here.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_spin_10, this)
        } else {
            buttonText = TextView(context).also { it.setTextColor(Color.WHITE); addView(it) }
        }
    }

    var spinAnimator: ObjectAnimator? = null

    fun updateFreeCount(count: Int) {
        freeCount = count
        // A free count uses small text; otherwise the size depends on isLarge, which starts false
        // and is not set in this class. Example: count 3 gives 9sp; count 0 gives 22sp.
        val textSize = when {
            count > 0 -> 9f
            isLarge -> 28f
            else -> 22f
        }
        // Example: count 3 gives "Free3" followed by the app string. With no app context the
        // suffix is empty, giving "Free3".
        val text = if (count > 0) {
            "%s%s%s".format(
                "Free",
                "$count",
                AppContextHolder.get()?.getString(com.live.bw.R.string.doublePKAddition) ?: ""
            )
        } else "GO"
        // buttonText is null in the editor preview, so these calls do nothing there.
        buttonText?.text = text
        buttonText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    var payListener: SpinPayDialog.OnSpinPayListener? = null

    fun setOnSpinPayListener(listener: SpinPayDialog.OnSpinPayListener?) {
        payListener = listener
    }

    fun setPrice(price: String?) {
        this.price = price
    }
}
