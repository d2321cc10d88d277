package com.live.fox.ui.view.split

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Code input drawn as a row of boxes, one character per box. The number of boxes is the
 * android:maxLength of the view (6 when absent). The listener hears every change and, once every
 * box is filled, the completed text.
 */
class SplitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Both callbacks run only while a listener is set.
     */
    interface OnTextInputListener {
        fun onTextInputCompleted(text: String)

        fun onTextInputChanged(text: String)
    }

    private var listener: OnTextInputListener? = null

    /**
     * Read straight from the XML attribute, so a maxLength set in code later changes neither the
     * box count nor the filter.
     */
    private val boxCount: Int =
        attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6) ?: 6

    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val box = RectF()

    init {
        // Replaces any filters from XML, so input stops at exactly one character per box.
        filters = arrayOf(InputFilter.LengthFilter(boxCount))
        // The caret and the default background are hidden because onDraw paints the boxes itself.
        isCursorVisible = false
        background = null
    }

    fun setOnTextInputListener(listener: OnTextInputListener?) {
        this.listener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also runs while the super constructor sets the initial text, before the listener exists.
        val l = listener ?: return
        val value = text?.toString() ?: ""
        l.onTextInputChanged(value)
        // Fires on every change that leaves all boxes full, so it can fire more than once for one
        // code.
        if (value.length == boxCount) l.onTextInputCompleted(value)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Characters are only added or removed at the end.
        val length = text?.length ?: 0
        // setSelection calls back in here, but with the caret already at the end the check stops a
        // second call.
        if (selStart != length || selEnd != length) setSelection(length)
    }

    override fun onDraw(canvas: Canvas) {
        // At least one box, so maxLength 0 cannot divide by zero below.
        val count = boxCount.coerceAtLeast(1)
        val spacing = 8 * density
        // Boxes are square and sized by whichever is tighter. Example: 360 px inner width, density
        // 2, six boxes gives (360 - 5 * 16) / 6 ≈ 46.7 px, unless the inner height is smaller.
        val size = ((width - paddingLeft - paddingRight - spacing * (count - 1)) / count)
            .coerceAtMost((height - paddingTop - paddingBottom).toFloat())
        val value = text?.toString() ?: ""
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        // Centres the glyphs vertically: ascent is negative, so this shifts the baseline by half
        // the text height.
        val baseline = top + size / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        for (i in 0 until count) {
            val left = paddingLeft + i * (size + spacing)
            box.set(left, top, left + size, top + size)
            // Pulls the rectangle in by half the stroke so the outline stays inside the box.
            box.inset(density / 2, density / 2)
            // The box awaiting the next character is drawn in the text colour, the others grey.
            boxPaint.color = if (i == value.length) currentTextColor else Color.parseColor("#CCCCCC")
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint)
            if (i < value.length) canvas.drawText(value[i].toString(), box.centerX(), baseline, textPaint)
        }
    }
}
