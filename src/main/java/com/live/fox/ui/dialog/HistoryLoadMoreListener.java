package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Load-more handler for LotteryHistoryDialog2; it moves to the next page, then appends it.
 */
public final class HistoryLoadMoreListener implements OnLoadMoreListener {
    public final LotteryHistoryDialog2 owner;

    public HistoryLoadMoreListener(LotteryHistoryDialog2 dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the call, so the request is for the next page. After page 0,
        // load more asks for page 1.
        this.owner.page++;
        this.owner.loadHistory(false);
    }
}
