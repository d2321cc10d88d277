/*
 * Handles the keyboard action key for three screens, chosen by an integer type. Type 0 sends a
 * message in ChatActivity, type 1 runs a search in AnchorListFragment, and any other value sends
 * through ChatDetailActivity's view model.
 */
package app.ui.events

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import anchor.AnchorListFragment
import com.live.fox.ui.honelive.ChatActivity
import live.kotlin.code.activity.ChatDetailActivity

class EditorActionListener(private val target: Any, private val type: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The target is cast before the action id is checked, so a mismatched target throws on any
        // action. The result is true only when the id is the expected send or search action, which
        // consumes it; otherwise false lets the default editor behaviour run.
        return when (type) {
            0 -> {
                // ChatActivity send
                val activity = target as ChatActivity
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    activity.sendMessage()
                    true
                } else false
            }
            1 -> {
                // AnchorListFragment search
                val fragment = target as AnchorListFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fragment.search()
                    true
                } else false
            }
            else -> {
                // ChatDetailActivity send
                val activity = target as ChatDetailActivity
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    activity.mViewModel.sendMsg(); true
                } else false
            }
        }
    }
}
