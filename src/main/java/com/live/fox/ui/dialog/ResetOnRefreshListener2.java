/*
 * Pull-to-refresh handler for LotteryHistoryDialog3: sets pageIndex back to 0 before calling
 * loadHistory with reset true, so each refresh requests page 0 and replaces the adapter's rows.
 */
package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ResetOnRefreshListener2 implements OnRefreshListener {
    public final LotteryHistoryDialog3 owner;

    public ResetOnRefreshListener2(LotteryHistoryDialog3 cpHistoryDialog2) {
        this.owner = cpHistoryDialog2;
    }

    @Override
    public void onRefresh(@NonNull SmartRefreshLayout smartRefreshLayout) {
        this.owner.pageIndex = 0;
        this.owner.loadHistory(true);
    }
}
