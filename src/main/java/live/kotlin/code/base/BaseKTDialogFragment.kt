/*
 * DialogFragment base that shows a loading popup built lazily and reused across calls. showLoading
 * creates the popup only when none exists or when the stored one belongs to a different context,
 * and dismissLoading only hides it, because the popup is set not to be destroyed on dismiss.
 */
package live.kotlin.code.base

import android.os.Build
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import overlay.OverlayRunnable
import com.lxj.xpopup.enums.PopupStatus
import app.ui.AppContextHolder2
import popup.PopupInfo
import live.kotlin.code.widget.XmLoadingView

/**
 * @desc   : 封装 DialogFragment 基类
 */
open class BaseKTDialogFragment(contentLayoutId: Int = 0) : DialogFragment(contentLayoutId) {
    private var mLoadingPopupView: XmLoadingView? = null

    fun showLoading(
        content: String = getString(com.live.bw.R.string.baseLoading),
        cancelOutside: Boolean = false
    ) {
        // Nothing is shown while the fragment is not added to an activity.
        val isAddStatus = isAdded
        if (!isAddStatus) {
            return
        }

        // Because && binds tighter than ||, this returns when the popup exists and is not
        // dismissed, meaning it is already up, or when there is no context.
        if (mLoadingPopupView != null && mLoadingPopupView!!.popupStatus != PopupStatus.Dismiss || context == null) {
            return
        }

        // The popup is rebuilt if the stored one was created with a different context, for example
        // after the fragment is attached to a new activity.
        if (mLoadingPopupView == null || mLoadingPopupView!!.context != context) {

            // Back press does not close the popup, and it is not destroyed on dismiss, so the same
            // instance can be shown again.
            val flag = false
            val info = PopupInfo()
            info.isDismissOnBackPressed = flag
            info.isDismissOnTouchOutside = cancelOutside
            info.isViewMode = false
            info.isDestroyOnDismiss = flag
            // Both branches set the transparent colour as the shadow background; API 23 and above
            // use ResourcesCompat with a null theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                info.shadowBgColor = ResourcesCompat.getColor(
                    AppContextHolder2.get().resources, com.live.fox.R.color.transparent, null
                )
            } else {
                info.shadowBgColor =
                    AppContextHolder2.get().resources.getColor(com.live.fox.R.color.transparent)
            }

            mLoadingPopupView = XmLoadingView(requireContext())
            mLoadingPopupView!!.popupInfo = info

            mLoadingPopupView!!.message = content
            mLoadingPopupView!!.post(OverlayRunnable(mLoadingPopupView!!,3))
        }
        // Runs both for a newly built popup and for a reused, dismissed one.
        mLoadingPopupView!!.show()
    }

    fun dismissLoading() {
        mLoadingPopupView?.let { popupView ->
            try {
                // An exception thrown by dismiss is caught and ignored.
                popupView.dismiss()
            } catch (e: Exception) {
            }
        }
    }
}
