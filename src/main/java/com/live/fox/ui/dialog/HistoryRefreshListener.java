package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh handler that restarts LotteryHistoryDialog2 from page 0.
 */
public final class HistoryRefreshListener implements OnRefreshListener {
    /**
     * The dialog whose page and list this listener drives.
     */
    public final LotteryHistoryDialog2 owner;

    public HistoryRefreshListener(LotteryHistoryDialog2 dialog) {
        this.owner = dialog;
    }

    @Override
    public void onRefresh(@NonNull SmartRefreshLayout smartRefreshLayout) {
        // The page is reset first because loadHistory captures page when it is called.
        this.owner.page = 0;
        // true replaces the rows instead of appending.
        this.owner.loadHistory(true);
    }
}
