package report;

import com.live.fox.common.JsonCallback;

import java.util.List;

public final class ExposeConfigCallback extends JsonCallback {

    public final ReportDialogFragment fragment;

    public ExposeConfigCallback(ReportDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Replaces the reason list with the items from the server. obj must be a List.
     */
    @Override
    public void onSuccess(int requestCode, String msg, Object obj) {
        List items = (List) obj;
        fragment.reasonAdapter.setNewData(items);
    }
}
