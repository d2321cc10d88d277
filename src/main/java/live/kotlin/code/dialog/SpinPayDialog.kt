package live.kotlin.code.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.live.fox.R

/**
 * Asks to pay for a room spin once the free spins are used up; argument "price" is the cost.
 */
class SpinPayDialog : DialogFragment(R.layout.dialog_spin_pay) {

    /** Told when the user accepts paying for the spin. */
    interface OnSpinPayListener {
        fun onPaySpin()
    }

    /**
     * Not saved with the fragment. After recreation it stays null until set again, so confirming
     * then only dismisses.
     */
    private var payListener: OnSpinPayListener? = null

    fun setOnSpinPayListener(listener: OnSpinPayListener?) {
        payListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "price" argument leaves the price in the tip empty.
        val price = arguments?.getString("price") ?: ""
        view.findViewById<TextView>(R.id.tv_price).text = getString(R.string.spin_pay_tip, price)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_sure).setOnClickListener {
            // The dialog is dismissed before the listener is told, so the listener runs with the
            // dialog already closing.
            dismiss()
            payListener?.onPaySpin()
        }
    }
}
