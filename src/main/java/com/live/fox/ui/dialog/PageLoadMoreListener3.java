package com.live.fox.ui.dialog;

public final class PageLoadMoreListener3 implements vb.b_2 {
    public final LotteryHistoryDialog3 owner;

    public PageLoadMoreListener3(LotteryHistoryDialog3 cpHistoryDialog2) {
        this.owner = cpHistoryDialog2;
    }

    @Override
    public final void d(rb.h_2 rb2) {
        this.owner.pageIndex++;
        this.owner.loadHistory(false);
    }
}
