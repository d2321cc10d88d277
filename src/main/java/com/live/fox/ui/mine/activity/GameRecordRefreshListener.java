/*
 * A pull-to-refresh listener for the game record screen that reloads its history through
 * loadHistory. It is also typed as DayPopupWindow's refresh-state listener.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import popup.DayPopupWindow;

public final class GameRecordRefreshListener implements OnRefreshListener, DayPopupWindow.OnRefreshStateListener {
    public final GameRecordActivity activity;

    public GameRecordRefreshListener(GameRecordActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onRefresh(SmartRefreshLayout refreshLayout) {
        activity.loadHistory();
    }
}
