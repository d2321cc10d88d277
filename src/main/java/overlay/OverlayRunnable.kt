package overlay

import android.view.View
import live.kotlin.code.widget.XmLoadingView

/**
 * Posted on a loading popup after its message changed: shows the current message in the label,
 * or hides the label when the message is empty. [action] is the caller's selector (3 = label).
 */
class OverlayRunnable(private val view: XmLoadingView, private val action: Int) : Runnable {
    override fun run() {
        // The label may not exist yet; nothing is done then.
        val label = view.labelView ?: return
        val message = view.message
        // Null and empty both hide the label, so no blank line is left.
        if (message.isNullOrEmpty()) {
            label.visibility = View.GONE
        } else {
            label.visibility = View.VISIBLE
            label.text = message
        }
    }
}
