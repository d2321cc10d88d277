package app.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.live.fox.R

/**
 * Styles a dialog window as a full-width sheet anchored to the bottom of the screen.
 */
interface DialogStyle {
    /**
     * Called to style a dialog. A height of 0 wraps the content and a drawable of 0
     * leaves the background transparent.
     */
    fun styleDialog(dialog: Dialog, heightType: Int, drawableRes: Int) {
        // Without a window, nothing is styled.
        val window: Window? = dialog.window
        if (window != null) {
            val lp: WindowManager.LayoutParams = window.getAttributes()
            // Any nonzero height is applied as given, either pixels or a LayoutParams constant.
            if (heightType == 0) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = heightType
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
            // On a 0 to 1 scale, 0.05 darkens the content behind only slightly.
            window.setDimAmount(0.05f)//背景透明度
            if (drawableRes == 0) {
                window.setBackgroundDrawableResource(R.color.transparent)//背景透明
            } else {
                window.setBackgroundDrawableResource(drawableRes)
            }

            window.setWindowAnimations(R.style.ActionSheetDialogAnimation) //添加动画
            // Edits to lp take effect only once set back on the window.
            window.setAttributes(lp)
        }
    }
}
