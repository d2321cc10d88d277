package com.live.fox.ui.dialog;

/**
 * Load-more handler for LotteryHistoryDialog2; it moves to the next page, then appends it.
 */
public final class HistoryLoadMoreListener implements vb.b_2 {
    public final LotteryHistoryDialog2 owner;

    public HistoryLoadMoreListener(LotteryHistoryDialog2 dialog) {
        this.owner = dialog;
    }

    @Override
    public final void d(rb.h_2 refreshLayout) {
        // The page is advanced before the call so loadHistory(false) fetches the following page.
        this.owner.page++;
        this.owner.loadHistory(false);
    }
}
