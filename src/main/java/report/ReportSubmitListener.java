/*
 * Completes a report submission: it shows the returned message as a short toast, dismisses the
 * report dialog, and then hides the loading dialog of the host activity.
 */
package report;

import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

public final class ReportSubmitListener extends JsonCallback {

    public final ReportDialogFragment fragment;

    public ReportSubmitListener(ReportDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object obj) {
        String data = (String) obj;
        ToastUtils.showShort(msg);
        // The host must be a BaseActivity, and the fragment must still be attached, because
        // requireActivity throws otherwise.
        fragment.dismiss();
        ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
    }
}
