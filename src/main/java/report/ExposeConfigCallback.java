/*
 * Fills the report dialog's reason list with the items returned by the request. The list is handed
 * to the fragment's reasonAdapter through setNewData, and nothing else on the fragment changes.
 */
package report;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.ReportReasonBean;

import java.util.List;

public final class ExposeConfigCallback extends JsonCallback<List<ReportReasonBean>> {

    public final ReportDialogFragment fragment;

    public ExposeConfigCallback(ReportDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int requestCode, String msg, List<ReportReasonBean> obj) {
        List items = (List) obj;
        fragment.reasonAdapter.setNewData(items);
    }
}
