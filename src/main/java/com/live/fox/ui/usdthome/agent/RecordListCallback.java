package com.live.fox.ui.usdthome.agent;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.HyCkRecordBean;
import com.live.fox.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表请求回调
 */
public final class RecordListCallback extends JsonCallback<HyCkRecordBean> {

    public final HyCkRecordActivity activity;
    public final boolean refresh;

    public RecordListCallback(HyCkRecordActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(int code, String msg, HyCkRecordBean o) {
        HyCkRecordBean bean = (HyCkRecordBean) o;
        if (code == 0) {
            List<HyCkRecordBean.CenterUserAssetsPlusVOSBean> list = bean.centerUserAssetsPlusVOS;
            if (refresh) {
                // On refresh the header is finished and load-more is enabled again, which may have
                // been stopped by an earlier short page.
                activity.refreshLayout.finishRefresh();
                activity.refreshLayout.setEnableLoadMore(true);
                if (list != null && list.size() != 0) {
                    activity.recordAdapter.setNewData(list);
                } else {
                    // An empty or null first page clears the adapter's earlier rows and sets
                    // the empty view.
                    activity.recordAdapter.setNewData(new ArrayList<>());
                    EmptyViewUtils.setEmptyView(activity.recyclerView, activity.recordAdapter);
                }
            } else {
                activity.refreshLayout.finishLoadMore();
                // On load-more rows are only added when the server sends a list; addData notifies
                // the inserted range itself.
                if (list != null) {
                    activity.recordAdapter.addData(list);
                }
            }
            // A page under 10 rows is taken as the last one and further loading stops; a null list
            // does not stop it.
            if (list != null && list.size() < 10) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
