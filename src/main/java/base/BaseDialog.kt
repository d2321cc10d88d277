package base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Full-screen dialog with a transparent window around the given layout; [outsideClose] decides
 * whether a touch outside the content closes it.
 */
open class BaseDialog(@LayoutRes layoutId: Int, private val outsideClose: Boolean = false) :
    DialogFragment(layoutId) {

    /**
     * Done in onStart because the dialog and its window exist by then.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(outsideClose)
            dialog.window?.apply {
                // Transparent so only the layout's own background shows.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }
}
