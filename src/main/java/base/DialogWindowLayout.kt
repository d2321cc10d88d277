package base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup

/**
 * Mixin for dialog fragments shown at the bottom of the screen with a transparent window.
 */
interface DialogWindowLayout {

    /**
     * Sizes the dialog window; a width or height of 0 means full width and wrapped content height.
     */
    fun onWindowLayout(dialog: Dialog, width: Int, height: Int) {
        dialog.window?.apply {
            // Transparent so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // Example: width 0 and height 600 give full width and a height of 600 px.
            setLayout(
                if (width == 0) ViewGroup.LayoutParams.MATCH_PARENT else width,
                if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
            )
        }
    }
}
