package report;

import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

public final class ReportSubmitAfterUploadListener extends JsonCallback {

    public final ReportDialogFragment.UploadCallback outer;

    public ReportSubmitAfterUploadListener(ReportDialogFragment.UploadCallback outer) {
        this.outer = outer;
    }

    /**
     * Same as ReportSubmitListener, but reaches the fragment through the upload callback that made
     * the request.
     */
    @Override
    public void onSuccess(int requestCode, String msg, Object obj) {
        String data = (String) obj;
        ToastUtils.showShort(msg);
        outer.fragment.dismiss();
        ((BaseActivity) outer.fragment.requireActivity()).t();
    }
}
