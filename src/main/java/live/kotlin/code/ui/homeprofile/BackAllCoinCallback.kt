/*
 * Handles the server reply to the backAllCoin request that ProfileMenuHandler posts. It dismisses
 * the fragment's progress dialog first, then shows either a success toast or the server's message.
 */
package live.kotlin.code.ui.homeprofile

import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.dialog.CustomToast
import com.live.fox.utils.ToastUtils

/**
 * Callback for back all coin operation.
 */
class BackAllCoinCallback(
    val fragment: ProfileFragment
) : JsonCallback<List<Any?>>() {

    override fun onSuccess(code: Int, msg: String?, data: List<Any?>?) {
        fragment.dismissDialog()
        if (code == 0 && msg == "success") {
            val success = fragment.getString(R.string.tab_change_success)
            // Success needs both code 0 and the literal message "success". Any previous toast in
            // fragment.callback is cancelled before the new one is stored, so only the latest
            // toast stays held there.
            fragment.callback?.cancel()
            val builder = CustomToast.Builder(fragment.getActivity())
            builder.message = success
            builder.success = true
            val toast = builder.createToast(0)
            fragment.callback = toast
            toast.show()
        } else {
            ToastUtils.show(msg)
        }
    }
}
