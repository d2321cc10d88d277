/*
 * Load-more handler for CpHistoryDialog2: bumps pageIndex first, since loadHistory reads it when
 * called, then loads that page in append mode.
 */
package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class PageLoadMoreListener2 implements OnLoadMoreListener {
    public final CpHistoryDialog2 owner;

    public PageLoadMoreListener2(CpHistoryDialog2 cpHistoryDialog2) {
        this.owner = cpHistoryDialog2;
    }

    @Override
    public final void onLoadMore(RefreshLayout rb2) {
        this.owner.pageIndex++;
        this.owner.loadHistory(false);
    }
}
