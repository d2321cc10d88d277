/*
 * Shows its layout in a dialog whose width is the screen width minus 40dp and whose height wraps
 * the content. When roundCorners is set, the window also gets a rounded drawable background.
 * onCreateDialog stores the dialog it creates so that onResume, which runs later, can size that
 * dialog's window.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.live.fox.R
import com.live.fox.ui.dialog.CustomToast
import compat.ColorUtil
import display.DensityUtils
import display.ScreenUtils

open class RoundedDialogFragment : DialogFragment{
    // 轮廓
    val roundCorners: Boolean
    var listener :CustomToast? = null
    /**
     * Null until onCreateDialog runs; onResume skips all sizing while it or its window is null.
     */
    var createdDialog : Dialog? = null
    constructor(@LayoutRes contentLayoutId: Int, roundCorners : Boolean) : super(contentLayoutId){
        this.roundCorners = roundCorners
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        createdDialog = super.onCreateDialog(savedInstanceState)
        return createdDialog!!
    }

    override fun onResume() {
        super.onResume()
        val dialog = createdDialog
        if (dialog != null && dialog.window != null) {
            val screenWidth = ScreenUtils.getScreenWidth(requireContext())
            val getdp2px = DensityUtils.dp2px(requireContext(), 40f)
            // For example, on a 1080-pixel-wide screen where 40dp converts to 120 pixels, the
            // dialog is 960 pixels wide.
            val dimensionPixelSize = screenWidth - getdp2px
            val window = dialog.window
            val attributes = window!!.attributes
            attributes.height = LayoutParams.WRAP_CONTENT
            attributes.width = dimensionPixelSize
            window.attributes = attributes
            if (roundCorners) {
                window!!.setBackgroundDrawable(ColorUtil.Drawables.registerColorObserver(requireContext(),  R.drawable.shape_white_radius_20))
            }
        }
    }
}
