/*
 * Supplies a PopupWindow dismiss listener that changes no popup or activity state when called.
 */
package com.live.fox.ui.usdthome.agent;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
        // 关闭时只读取该静态字段，不做其他处理
        int state = UserAgentActivity.DEFAULT_STATE;
    }
}
