/*
 * Reacts to a dialog being dismissed according to a type code. Type 0 forwards to the owner's own
 * dismiss. Any other type refreshes the chip label on a ThaiLiveRoomDialog.
 */
package live.kotlin.code.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.ui.svga.BetSelectionManager
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLiveRoomDialog

class DismissListener(
    private val owner: DialogFragment,
    private val type: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {

        when (type) {
            // Assumes the owner is a BaseBindingDialog, which is how BaseBindingDialog.onStart
            // registers it.
            0 -> (owner as BaseBindingDialog<*>).dismiss()
            else -> {
                (owner as ThaiLiveRoomDialog).chipsView.text =
                        (LiveGame.chipsVOS()[BetSelectionManager.BetSelectionManagerHolder.instance.pendingCount] as LiveGame).value
            }
        }

    }
}
