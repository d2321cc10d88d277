/*
 * Pages the member report: each load-more gesture adds one to the activity's pageIndex and only
 * then calls loadReport(false, false), so that call runs with the next page number already set.
 */
package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 会员报表加载更多监听
 */
public final class MemberReportLoadMoreListener implements OnLoadMoreListener {

    public final HuiyuanBaobiaoActivity activity;

    public MemberReportLoadMoreListener(HuiyuanBaobiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.pageIndex++;
        activity.loadReport(false, false);
    }
}
