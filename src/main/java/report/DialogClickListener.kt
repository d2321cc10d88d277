/*
 * Dispatches view clicks by an integer action code to one of several screens or dialogs, casting
 * the stored target to the type that code expects. One listener class serves many callers: each
 * caller passes itself as the target together with its code, so a mismatched pair fails with a
 * ClassCastException only at click time. Codes 1, 11 and any unlisted code do nothing. Code 12
 * either grants a free spin through the spin view's pay listener or opens a paid-spin dialog.
 */
package report

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.common.BaseActivity
import com.live.fox.common.SpinPayListener
import live.kotlin.code.activity.MessageCenterActivity
import live.kotlin.code.dialog.CustomDialog
import live.kotlin.code.dialog.SpinPayDialog
import live.kotlin.code.ui.dialog.ConfirmDialogFragment
import live.kotlin.code.ui.dialog.DateRangePickDialog
import live.kotlin.code.ui.wallet.TransferConfirmDialog
import live.kotlin.code.ui.wallet.WalletActivity
import live.kotlin.code.ui.wallet.WalletSelectDialog
import live.kotlin.code.ui.wallet.WithdrawalRecord
import live.kotlin.code.widget.SpinView

/**
 * The target is held as Any, and its real type is fixed by action; for example, action 0 needs a
 * ReportDialogFragment, which is how that fragment wires its reselect-reason button.
 */
class DialogClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> (target as ReportDialogFragment).toggleReasonPanel()
            // LiveInviteTipView: no action
            1 -> {}
            2 -> (target as ConstraintLayout).visibility = View.GONE
            3 -> (target as MessageCenterActivity).mViewModel.updateEdit(true)

            4 -> (target as CustomDialog).dismiss()
            5 -> (target as ConfirmDialogFragment).dismiss()
            6 -> {
                val dialog = target as DateRangePickDialog
                // The range callback fires only when a range was picked, while the dialog is
                // dismissed either way, so closing without a pick simply closes.
                dialog.pickEntity?.let {
                    dialog.onDateRangeChanged?.invoke(
                        it.startData, it.endData
                    )
                }
                dialog.dismiss()
            }

            7 -> (target as TransferConfirmDialog).dismiss()
            8 -> (target as WalletActivity).finish()

            9 -> (target as WalletSelectDialog).dismiss()

            10 -> (target as WithdrawalRecord).finish()
            // SpinCustomView: no action
            11 -> {}

            12 -> {
                val spinView = target as SpinView
                // A free count above zero skips payment. With freeCount 2, onFreeSpin runs (if a
                // listener is set); with 0, the pay dialog opens instead.
                if (spinView.freeCount > 0) {
                    val listener = spinView.payListener
                    if (listener != null) {
                        (listener as SpinPayListener).onFreeSpin()
                    }
                } else {
                    val context = spinView.context
                    // The pay dialog needs an activity's fragment manager, so from any other
                    // context the click does nothing.
                    if (context is BaseActivity) {
                        val dialog = SpinPayDialog()
                        val bd = Bundle()
                        bd.putString("price", spinView.price)
                        dialog.setArguments(bd)
                        dialog.setOnSpinPayListener(spinView.payListener)
                        dialog.show(context.supportFragmentManager, "SpinPayDialog")
                    }
                }
            }

            // ExpandableAdapter item: no action
            else -> {}
        }
    }
}
