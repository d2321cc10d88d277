/*
 * Dialog that shows a prepared transfer summary from its arguments and offers cancel and confirm
 * buttons. The TransferConfirm is read in onCreate, so it is set before onViewCreated fills the
 * texts. The left button only dismisses the dialog. The right button is handed to ClickDispatcher
 * with this dialog.
 */
package live.kotlin.code.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.live.fox.R
import live.kotlin.code.entity.TransferConfirm

class TransferConfirmDialog : androidx.fragment.app.DialogFragment(R.layout.dialog_transfer_confirm) {

    lateinit var transferInfo: TransferConfirm
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The arguments must hold a TransferConfirm under "transfer info key"; if they don't, the
        // `!!` throws a NullPointerException while the dialog is created.
        transferInfo = arguments?.getParcelable<TransferConfirm>("transfer info key")!!
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<TextView>(R.id.transfer_confirm_info_left)
            .setText(transferInfo.leftText)
        view.findViewById<TextView>(R.id.transfer_confirm_info_right)
            .setText(transferInfo.rightText)
        view.findViewById<TextView>(R.id.transfer_amount_exchange_rates)
            .setText(transferInfo.exchangeRates)
        view.findViewById<TextView>(R.id.transfer_amount).setText(transferInfo.amount)
        // The title comes from the com.live.bw resources, while the view ids come from
        // com.live.fox.R.
        view.findViewById<TextView>(R.id.transfer_amount_title)
            .setText(getString(com.live.bw.R.string.transfer_amount))
        view.findViewById<TextView>(R.id.confirm_left).setOnClickListener { dismiss() }
        // Confirm runs onConfirm, then dismisses the dialog (ClickDispatcher action 26).
        view.findViewById<TextView>(R.id.confirm_right)
            .setOnClickListener(com.live.fox.ui.live.ClickDispatcher(this, 26))
    }

}
