package centerdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Dialog centred on screen at 85% of the screen width, around the given layout; [outsideClose]
 * decides whether a touch outside closes it.
 */
open class BaseCenterDialog(@LayoutRes layoutId: Int, private val outsideClose: Boolean = false) :
    DialogFragment(layoutId) {

    override fun onStart() {
        super.onStart()
        // With no dialog, for example when the fragment is embedded, there is nothing to style.
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(outsideClose)
        dialog.window?.apply {
            // Clears the default window background so only the layout's own drawing is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            // Example: a 1080 px wide screen gives a 918 px wide dialog; the height follows the
            // content.
            setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
