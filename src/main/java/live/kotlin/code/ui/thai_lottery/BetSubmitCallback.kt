package live.kotlin.code.ui.thai_lottery

import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.dialog.CustomToast

/** Shows the bet submit result toast, then dismisses the fragment. */
class BetSubmitCallback(val fragment: ThaiBetConfirmFragment) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val p = fragment
        // Code 60001 notifies the activity of a rejection before any toast, while the fragment
        // still has an activity.
        if (code != 0 && code == 60001) {
            (p.activity as ThaiLotteryActivity?)?.onBetRejected()
        }
        if (p.isAdded) {
            val isSuccess = code == 0
            var m = msg
            if (isSuccess) {
                m = p.getString(R.string.bet_success)
            }
            // Any earlier toast is cancelled so results do not queue up.
            p.toast?.cancel()
            val customToast = CustomToast.Builder(p.requireContext()).run {
                message = m
                success = isSuccess
                createToast(0)
            }
            p.toast = customToast
            customToast.show()
            // On failure an attached fragment stays open so the bets can be changed.
            if (!isSuccess) {
                return
            }
        }
        // Success, or a detached fragment, dismisses the dialog; the success callback runs only
        // while still attached.
        p.dismiss()
        if (p.isAdded) {
            (p.requireActivity() as ThaiLotteryActivity).onBetSucceeded()
        }
    }
}
