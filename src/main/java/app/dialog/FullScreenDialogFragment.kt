/*
 * Builds a dialog fragment whose window fills the screen over a translucent black background,
 * using a fixed full-screen Material theme. onCreateDialog is final, so subclasses supply only the
 * layout through the constructor and cannot change this window setup.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.live.fox.R
import compat.ColorUtil

open class FullScreenDialogFragment : DialogFragment{
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId){
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme must be set before super.onCreateDialog, which builds the dialog with whatever
        // theme is current at that moment.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        val dialog = super.onCreateDialog(savedInstanceState)

        val params = dialog.window?.attributes
        params?.height = LayoutParams.MATCH_PARENT
        params?.width = LayoutParams.MATCH_PARENT
        dialog.window?.attributes = params
        val drawable = ColorDrawable(ColorUtil.getColor(requireContext(), R.color.black_20))
        dialog.window?.setBackgroundDrawable(drawable)
        return dialog
    }
}
