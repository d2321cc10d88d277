package com.live.fox.ui.dialog;

/**
 * Load-more handler for CpHistoryFragment that moves to the next page before loading it.
 */
public final class PageLoadMoreListener implements vb.b_2 {
    public final CpHistoryFragment owner;

    public PageLoadMoreListener(CpHistoryFragment cpHistoryFragment) {
        this.owner = cpHistoryFragment;
    }

    @Override
    public final void d(rb.h_2 rb2) {
        this.owner.pageIndex++;
        this.owner.loadHistory(false);
    }
}
