/*
 * Pull-to-refresh handler that writes straight to the page field of the CpHistorySkeletonDialog it
 * was built with, then asks that dialog to reload its history with the argument true.
 */
package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class PageRefreshListener implements OnRefreshListener {
    public final CpHistorySkeletonDialog dialog;

    public PageRefreshListener(CpHistorySkeletonDialog fragment) {
        this.dialog = fragment;
    }

    // 下拉刷新：重置页码并重新加载
    @Override
    public final void onRefresh(SmartRefreshLayout refreshLayout) {
        CpHistorySkeletonDialog cpHistorySkeletonDialog = this.dialog;
        // The page must be reset before loadHistory runs, so the reload starts from page 0.
        cpHistorySkeletonDialog.page = 0;
        cpHistorySkeletonDialog.loadHistory(true);
    }
}
