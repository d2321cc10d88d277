/*
 * Applies one page of MyHuiyuanBean rows to the member list and drives the refresh layout's
 * states. Only code 0 is acted on; refresh replaces the rows and shows the empty view when nothing
 * came back, load-more appends, and either can end paging.
 */
package com.live.fox.ui.usdthome.agent;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.MyHuiyuanBean;
import com.live.fox.utils.EmptyViewUtils;

import java.util.List;

/**
 * 会员列表请求回调
 */
public final class MyMemberListCallback extends JsonCallback<List<MyHuiyuanBean>> {

    public final MyHuiyuanActivity activity;
    public final boolean refresh;

    /**
     * refresh=true takes the answer as the list's new rows; false appends it as the next page.
     */
    public MyMemberListCallback(MyHuiyuanActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(int code, String msg, List<MyHuiyuanBean> o) {
        List<MyHuiyuanBean> list = (List<MyHuiyuanBean>) o;
        if (code == 0) {
            if (refresh) {
                activity.refreshLayout.finishRefresh();
                // Load-more is switched back on with each refresh so the new list can be paged.
                activity.refreshLayout.setEnableLoadMore(true);
                if (list == null || list.size() == 0) {
                    EmptyViewUtils.setEmptyView(activity.recyclerView, activity.adapter);
                }
                // Runs for an empty list too, so the earlier rows are replaced.
                activity.adapter.setNewData(list);
            } else {
                activity.refreshLayout.finishLoadMore();
                // addData appends to the adapter's list and notifies the inserted range itself.
                if (list != null) {
                    activity.adapter.addData(list);
                }
            }
            // Fewer than 10 rows, e.g. 7, ends paging; exactly 10 or a null list leaves load-more
            // open.
            if (list != null && list.size() < 10) {
                activity.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
