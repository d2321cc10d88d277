/*
 * Builder collects a message, two labels, a colour and two actions. build() then wires them onto a
 * new TipDialog: the confirm button shows leftText and runs leftClick, and the cancel button gets
 * rightText and runs rightClick. build() only returns the dialog; the caller shows it.
 */
package live.kotlin.code.activity

import android.app.Activity
import android.view.View
import com.live.fox.ui.dialog.TipDialog

/**
 * Confirmation dialog with a message and a left and a right button, built on the app's TipDialog;
 * either button closes the dialog, then runs its click action.
 */
class OneBtnDialog {

    class Builder(private val activity: Activity) {
        private var content: String? = null
        private var leftText: String? = null
        private var rightText: String? = null
        private var rightColor: Int? = null
        private var leftClick: (() -> Unit)? = null
        private var rightClick: (() -> Unit)? = null

        fun setContent(content: String?): Builder = apply { this.content = content }

        fun setLeftText(text: String?): Builder = apply { leftText = text }

        fun setLeftClick(click: () -> Unit): Builder = apply { leftClick = click }

        fun setRightText(text: String?): Builder = apply { rightText = text }

        fun setRightColor(color: Int): Builder = apply { rightColor = color }

        fun setRightClick(click: () -> Unit): Builder = apply { rightClick = click }

        fun build(): TipDialog {
            val dialog = TipDialog(activity)
            dialog.setTitleText(content)
            // Each button dismisses first and then runs its action, if one was set; an unset
            // action leaves a plain close.
            dialog.showConfirm(leftText) { _, d ->
                d.dismiss()
                leftClick?.invoke()
            }
            dialog.cancelButton.text = rightText
            // With no colour set, the right button keeps TipDialog's own text colour.
            rightColor?.let { dialog.cancelButton.setTextColor(it) }
            dialog.layout2.visibility = View.VISIBLE
            dialog.cancelListener = TipDialog.TipDialogListener { _, d ->
                d.dismiss()
                rightClick?.invoke()
            }
            // Called last, once both buttons have their text and listeners.
            dialog.updateButtonVisibility()
            return dialog
        }
    }
}
