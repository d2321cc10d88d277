/*
 * Load-more handler for LotteryHistoryDialog3: bumps pageIndex first, since loadHistory copies it
 * when called, then loads that page and appends its rows.
 */
package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class PageLoadMoreListener3 implements OnLoadMoreListener {
    public final LotteryHistoryDialog3 owner;

    public PageLoadMoreListener3(LotteryHistoryDialog3 cpHistoryDialog2) {
        this.owner = cpHistoryDialog2;
    }

    @Override
    public final void onLoadMore(RefreshLayout rb2) {
        this.owner.pageIndex++;
        this.owner.loadHistory(false);
    }
}
