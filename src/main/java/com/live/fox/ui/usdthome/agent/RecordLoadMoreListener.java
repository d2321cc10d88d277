/*
 * Pages the record list: each load-more adds one to the activity's pageNum, then calls loadRecords
 * with the launch intent's type extra, 1 when absent, and false.
 */
package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 记录加载更多监听
 */
public final class RecordLoadMoreListener implements OnLoadMoreListener {

    public final HyCkRecordActivity activity;

    public RecordLoadMoreListener(HyCkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.pageNum++;
        activity.loadRecords(activity.getIntent().getIntExtra("type", 1), false);
    }
}
