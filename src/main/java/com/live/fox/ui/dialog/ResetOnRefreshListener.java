/*
 * Pull-to-refresh handler for CpHistoryDialog2: sets the owner's pageIndex back to 0 before
 * calling loadHistory with reset true, so each refresh requests the first page again.
 */
package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ResetOnRefreshListener implements OnRefreshListener {
    public final CpHistoryDialog2 owner;

    public ResetOnRefreshListener(CpHistoryDialog2 cpHistoryDialog2) {
        this.owner = cpHistoryDialog2;
    }

    @Override
    public void onRefresh(@NonNull SmartRefreshLayout smartRefreshLayout) {
        this.owner.pageIndex = 0;
        this.owner.loadHistory(true);
    }
}
