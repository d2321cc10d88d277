package app.dialog

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.live.fox.ui.dialog.CustomToast
import com.live.fox.ui.dialog.LoadingDialog

open class BaseFragment2 : Fragment {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /** For fragments that inflate their own view in onCreateView. */
    constructor() : super()

    var dialog: LoadingDialog? = null
    var callback : CustomToast? = null

    /**
     * Does nothing when no dialog is showing.
     */
    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    // canTouchCancel is not applied; outside touches always cancel the dialog
    fun showDialog(str: String?, canCancel: Boolean, canTouchCancel: Boolean): LoadingDialog {
        // Dismissing first matters because the field is overwritten below; an old dialog left
        // showing would lose its only reference here.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        // Throws if the fragment is not attached to an activity.
        val builder = LoadingDialog.Builder(requireActivity())
        builder.cancelable = canCancel
        builder.canceledOnTouchOutside = true
        builder.message = str
        dialog = builder.create()
        dialog!!.dimmed = false
        dialog!!.show()
        return dialog!!
    }

    /** Shows the loading dialog without a message; a tap outside closes it. */
    fun showLoading() {
        showDialog(null, true, false)
    }

    fun dismissLoading() {
        dismissDialog()
    }

    fun hideLoading() {
        dismissDialog()
    }
}
