package com.live.fox.ui.usdthome.agent;

import rb.h_2;
import vb.b_2;

/**
 * 记录加载更多监听
 */
public final class RecordLoadMoreListener implements b_2 {

    public final HyCkRecordActivity activity;

    public RecordLoadMoreListener(HyCkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(h_2 refreshLayout) {
        activity.pageNum++;
        // Uses the same intent type as refresh, so every page belongs to one record type.
        activity.loadRecords(activity.getIntent().getIntExtra("type", 1), false);
    }
}
