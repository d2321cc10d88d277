package live.kotlin.code.dialog

import android.app.Activity
import com.live.fox.R
import com.live.fox.common.MultiClickListener
import com.live.fox.ui.dialog.TipDialog
import live.kotlin.code.viewmodel.BigSpinViewModel

/**
 * Confirms the first paid big spin; on confirm MultiClickListener (type 18) clears the first-pay
 * flag and plays the coin roulette of [mViewmodel].
 */
class BigSpinPayDialog(private val activity: Activity, val mViewmodel: BigSpinViewModel) {

    /**
     * Holds the dialog from the last show so dismiss can close it. It is null until show runs, so
     * an earlier dismiss does nothing.
     */
    private var tipDialog: TipDialog? = null

    /** Shows [content], e.g. the total coins the spins will cost. */
    fun show(content: String) {
        val dialog = TipDialog(activity)
        dialog.setTitleText(content)
        dialog.showConfirm(activity.getString(R.string.basedialog_ok), MultiClickListener(this, 18))
        // A second show replaces this reference, and dismiss then reaches only the newer dialog.
        tipDialog = dialog
        dialog.show()
    }

    fun dismiss() {
        tipDialog?.dismiss()
    }
}
