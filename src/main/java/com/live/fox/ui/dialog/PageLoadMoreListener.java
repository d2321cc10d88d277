/*
 * Load-more handler for CpHistoryFragment: bumps pageIndex first, since loadHistory reads it when
 * called, then loads that page in append mode.
 */
package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class PageLoadMoreListener implements OnLoadMoreListener {
    public final CpHistoryFragment owner;

    public PageLoadMoreListener(CpHistoryFragment cpHistoryFragment) {
        this.owner = cpHistoryFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout rb2) {
        this.owner.pageIndex++;
        this.owner.loadHistory(false);
    }
}
