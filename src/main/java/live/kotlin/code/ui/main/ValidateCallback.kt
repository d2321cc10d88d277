/*
 * Receives verification results for AccountSecurityActivity. An error shows its message as a
 * toast. A non-empty validate token runs MainActionRunnable action 0 on the UI thread.
 */
package live.kotlin.code.ui.main

import android.text.TextUtils
import com.live.fox.utils.ToastUtils
import verify.VerifyCallback

class ValidateCallback(private val activity: AccountSecurityActivity) : VerifyCallback() {

    override fun onError(code: Int, msg: String) {
        ToastUtils.show(msg)

    }

    override fun onValidate(result: String, validate: String, msg: String) {
        // An empty validate value does nothing: no code is sent and no message appears.
        if (!TextUtils.isEmpty(validate)) {
            activity.runOnUiThread(MainActionRunnable(activity,validate,0))

        }
    }
}
