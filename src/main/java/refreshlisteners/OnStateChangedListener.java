/*
 * Callback for a refresh layout moving from one refresh state to another.
 */
package refreshlisteners;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import refresh.RefreshLayout;

/**
 * 状态改变监听
 */
public interface OnStateChangedListener {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
