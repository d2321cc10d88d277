/*
 * Draws text with a coloured outline by painting a second, hidden TextView underneath it. The
 * hidden view uses a stroke-only paint, 5px wide, and copies this view's text, measure specs,
 * bounds and layout params. Because onDraw paints it first, the normal fill text lands on top of
 * the outline. Text is copied only in onMeasure, and gravity only when the view is built.
 */
package live.kotlin.code.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView : AppCompatTextView {

    private val strokeView: TextView

    /**
     * A null context throws here because of !!.
     */
    constructor(context: Context?) : super(context!!) {
        this.strokeView = TextView(context)
        initStroke()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        // Gets the same attributes so its font and size match this view.
        this.strokeView = TextView(context, attrs)
        initStroke()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        this.strokeView = TextView(context, attrs, defStyleAttr)
        initStroke()
    }

    fun initStroke() {
        val paint: TextPaint = strokeView.paint
        paint.strokeWidth = 5f
        paint.style = Paint.Style.STROKE
        strokeView.setTextColor(Color.parseColor("#3D9FE4"))
        // Gravity is copied only once, so later gravity changes on this view are not passed on.
        strokeView.gravity = this@StrokeTextView.gravity
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is drawn first so the normal text covers its inner half.
        strokeView.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        strokeView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val currentStrokeText: CharSequence? = strokeView.text
        // Text is copied before measuring so both views lay out the same string; postInvalidate
        // asks for a redraw with the new outline.
        if (currentStrokeText == null || currentStrokeText != this.text) {
            strokeView.setText(this.text)
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measured with the same specs so the outline's lines break where the text's do.
        strokeView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        strokeView.layoutParams = params
    }
}
