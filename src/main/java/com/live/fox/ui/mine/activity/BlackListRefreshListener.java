package com.live.fox.ui.mine.activity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import vb.c_2;

/** Pull-to-refresh of the blacklist: reloads from the first page. */
public final class BlackListRefreshListener implements c_2 {
    public final BlackLIstActivity activity;

    public BlackListRefreshListener(BlackLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(SmartRefreshLayout refreshLayout) {
        // Page 0 is the first page; true marks the load as a refresh, and load-more continues from
        // here.
        activity.page = 0;
        activity.loadBlackList(true);
    }
}
