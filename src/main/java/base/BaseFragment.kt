package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import live.kotlin.code.widget.XmLoadingView
import loading.LoadingPopup

/**
 * Plain fragment base that inflates the layout given to the constructor and shows one loading
 * spinner at a time.
 */
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    private var loadingView: XmLoadingView? = null

    /** Shows the spinner with message, replacing one already shown by this fragment. */
    fun showLoading(message: String?, cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        val view = LoadingPopup.show(requireContext(), message, loadingView)
        // cancelable only controls dismissal by the back button.
        view.popupInfo.isDismissOnBackPressed = cancelable
        view.popupInfo.isDismissOnTouchOutside = canceledOnTouchOutside
        loadingView = view
    }

    /** Closes the spinner; does nothing when none is shown. */
    fun hideLoading() {
        loadingView?.dismiss()
        // Cleared so a later showLoading starts a new spinner.
        loadingView = null
    }
}
