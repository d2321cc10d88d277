package com.live.fox.ui.dialog;

/**
 * Load-more handler for CpHistoryDialog2; it increments the page, then appends.
 */
public final class PageLoadMoreListener2 implements vb.b_2 {
    public final CpHistoryDialog2 owner;

    public PageLoadMoreListener2(CpHistoryDialog2 cpHistoryDialog2) {
        this.owner = cpHistoryDialog2;
    }

    @Override
    public final void d(rb.h_2 rb2) {
        this.owner.pageIndex++;
        this.owner.loadHistory(false);
    }
}
