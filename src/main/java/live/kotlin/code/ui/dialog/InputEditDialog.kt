/*
 * Prompts for a number within bounds carried by an InputEditConfirm argument and returns the
 * accepted text through onConfirm. The confirm button is handled by DialogClickListener type 0,
 * which gets the edit field, the confirm data and this dialog, and dismisses only after valid
 * input.
 */
package live.kotlin.code.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import base.BaseDialog

import com.live.fox.R

import live.kotlin.code.entity.InputEditConfirm

class InputEditDialog : BaseDialog(R.layout.fragment_input_edit, outsideClose = true) {

    private var editConfirm: InputEditConfirm? = null
    /**
     * Set by the caller before the user confirms; it is invoked with the raw entered text.
     */
    var onConfirm: ((String) -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.also {
            editConfirm = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("input edit key", InputEditConfirm::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("input edit key")
            }
        }
        val confirm = editConfirm
        // Without arguments, the dialog closes before any view is wired.
        if (confirm == null) {
            dismiss()
            return
        }
        view.findViewById<TextView>(R.id.input_edit_title).text = confirm.title
        val inputEdit = view.findViewById<AppCompatEditText>(R.id.input_edit)
        inputEdit.hint = confirm.hint
        // The confirm button is handled by type 0, which closes the dialog only when the input
        // passes validation.
        view.findViewById<TextView>(R.id.confirm_right).setOnClickListener(DialogClickListener(inputEdit,0,confirm,this))
        view.findViewById<TextView>(R.id.confirm_left).setOnClickListener {
            dismiss()
        }
    }
}
