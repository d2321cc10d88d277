package app.ui.listener;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import refresh.RefreshLayout;

/**
 *  Refresh State Listener
 */

public interface OnStateChangedListener {
    /**
     * 状态发生改变
     * @param refreshLayout RefreshLayout
     * @param oldState      改变之前的状态
     * @param newState      改变之后的状态
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
