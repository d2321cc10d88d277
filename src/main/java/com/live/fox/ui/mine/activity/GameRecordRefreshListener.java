package com.live.fox.ui.mine.activity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import popup.DayPopupWindow;
import vb.c_2;

/**
 * When a pull-to-refresh happens, it reloads the game history.
 */
public final class GameRecordRefreshListener implements c_2, DayPopupWindow.OnRefreshStateListener {
    public final GameRecordActivity activity;

    public GameRecordRefreshListener(GameRecordActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void f(SmartRefreshLayout refreshLayout) {
        activity.loadHistory();
    }
}
