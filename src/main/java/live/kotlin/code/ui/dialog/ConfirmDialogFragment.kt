/*
 * Shows a centered confirm dialog whose title and content come from a ConfirmData stored in the
 * fragment arguments by newFragment. The right button runs onConfirm and then closes the dialog,
 * while the left button only closes it.
 */
package live.kotlin.code.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import centerdialog.BaseCenterDialog
import com.live.fox.R
import live.kotlin.code.entity.ConfirmData

class ConfirmDialogFragment @JvmOverloads constructor() :
    BaseCenterDialog(R.layout.fragment_confirm_dialog, true) {
    /**
     * Held only in memory, unlike the ConfirmData in the arguments, so it is null again if the
     * system recreates the fragment.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Above API 33 the typed getParcelable overload is used; on older versions the untyped one
        // is used. With no arguments, both the title and the content keep their layout defaults.
        val parcelable = if (Build.VERSION.SDK_INT > 33) {
            arguments?.getParcelable(CONFIRM_DIALOG_KEY, ConfirmData::class.java)
        } else {
            arguments?.getParcelable<ConfirmData>(CONFIRM_DIALOG_KEY)
        }
        parcelable?.let {
            view.findViewById<TextView>(R.id.confirm_title).text = it.title
            view.findViewById<TextView>(R.id.confirm_content).text = it.content
        }
        view.findViewById<TextView>(R.id.confirm_left).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.confirm_right).setOnClickListener {

            // The callback runs before dismiss; if it is null, the button just closes the dialog.
            onConfirm?.invoke()
            dismiss()
        }
    }

    companion object {
        private const val CONFIRM_DIALOG_KEY = "Confirm_Dialog_KEY"

        /**
         * This is the construction path that fills the arguments. Creating the fragment directly
         * leaves the title and content unset.
         */
        fun newFragment(data: ConfirmData): ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()
            fragment.arguments = bundleOf(CONFIRM_DIALOG_KEY to data)
            return fragment
        }
    }
}
