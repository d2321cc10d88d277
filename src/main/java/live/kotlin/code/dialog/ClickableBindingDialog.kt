package live.kotlin.code.dialog

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Binding dialog whose views can be given click listeners that also receive the dialog.
 */
abstract class ClickableBindingDialog<T : ViewDataBinding> : BaseBindingDialog<T>() {

    /** A click that knows the dialog it came from; as a plain click listener the dialog is null. */
    interface ViewClickListener : View.OnClickListener {
        fun onViewClick(dialog: ClickableBindingDialog<*>?, view: View)

        /**
         * As a plain View.OnClickListener there is no dialog to hand over, so the dialog argument
         * is null.
         */
        override fun onClick(v: View) {
            onViewClick(null, v)
        }
    }

    private val viewClickListeners = SparseArray<ViewClickListener>()

    fun setOnViewClickListener(viewId: Int, listener: ViewClickListener) {
        // One listener per view id, and setting the same id again replaces it. Listeners take
        // effect only if registered before onBindView runs.
        viewClickListeners.put(viewId, listener)
    }

    override fun onBindView(binding: T) {
        for (i in 0 until viewClickListeners.size()) {
            val listener = viewClickListeners.valueAt(i)
            // Ids not found in the layout are skipped without error.
            binding.root.findViewById<View>(viewClickListeners.keyAt(i))?.setOnClickListener { v ->
                listener.onViewClick(this, v)
            }
        }
    }
}
