package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh handler that restarts LotteryHistoryDialog2 from page 0.
 */
public final class HistoryRefreshListener implements vb.c_2 {
    public final LotteryHistoryDialog2 owner;

    public HistoryRefreshListener(LotteryHistoryDialog2 dialog) {
        this.owner = dialog;
    }

    @Override
    public void f(@NonNull SmartRefreshLayout smartRefreshLayout) {
        // The page is reset first because loadHistory captures page when it is called.
        this.owner.page = 0;
        // Passes true, where HistoryLoadMoreListener passes false to append the next page.
        this.owner.loadHistory(true);
    }
}
