/*
 * Finishes the report flow once the request succeeds. It shows the server message as a toast,
 * closes the report dialog, and hides the host activity's loading dialog.
 */
package report;

import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

public final class ReportSubmitAfterUploadListener extends JsonCallback {

    public final ReportDialogFragment outer;

    public ReportSubmitAfterUploadListener(ReportDialogFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object obj) {
        String data = (String) obj;
        ToastUtils.showShort(msg);
        // The host activity must be a BaseActivity, otherwise the cast on the next line throws
        // ClassCastException.
        outer.dismiss();
        ((BaseActivity) outer.requireActivity()).dismissLoadingDialog();
    }
}
