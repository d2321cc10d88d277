/*
 * Restarts the record list: a refresh sets pageNum to 0 and calls loadRecords with the intent's
 * type extra, 1 when absent, and true, so the next load-more asks for page 1.
 */
package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


/**
 * 记录刷新监听
 */
public final class RecordRefreshListener implements OnRefreshListener {

    public final HyCkRecordActivity activity;

    public RecordRefreshListener(HyCkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        activity.pageNum = 0;
        activity.loadRecords(activity.getIntent().getIntExtra("type", 1), true);
    }
}
