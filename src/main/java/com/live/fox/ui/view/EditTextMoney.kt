package com.live.fox.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Money input whose amount ends in a fixed "000" while [is3ZeroEnd] is set: the cursor is kept in
 * front of the trailing ",000" so only the leading digits are edited.
 */
class EditTextMoney @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * When false, the cursor can move over the whole text, trailing zeros included.
     */
    var is3ZeroEnd = true

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val value = text?.toString() ?: return
        val length = value.length
        // "12,000": a cursor inside the last four characters goes back to index 2.
        if (is3ZeroEnd && value.endsWith("000") && length > 4 && selStart == selEnd && selEnd > length - 4) {
            // Moving here calls back with selEnd equal to length - 4, which fails the check above,
            // so this does not repeat.
            setSelection(length - 4)
        }
    }
}
