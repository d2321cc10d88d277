package com.live.fox.ui.usdthome.agent;

import rb.h_2;
import vb.b_2;

/**
 * 会员报表加载更多监听
 */
public final class MemberReportLoadMoreListener implements b_2 {

    public final HuiyuanBaobiaoActivity activity;

    public MemberReportLoadMoreListener(HuiyuanBaobiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(h_2 refreshLayout) {
        // The page index moves forward before the request, so later code sees the page being asked
        // for.
        activity.pageIndex++;
        activity.loadReport(false, false);
    }
}
