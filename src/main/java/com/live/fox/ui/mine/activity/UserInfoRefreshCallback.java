/*
 * Completes the live profit refresh. On code 0 it stores the returned user info and has the
 * activity refresh the balance. In onFinish it closes the pull-to-refresh indicator.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


public final class UserInfoRefreshCallback extends JsonCallback<String> {
    public final LiveProfitRefreshListener parent;
    public final RefreshLayout layout;

    public UserInfoRefreshCallback(LiveProfitRefreshListener parent, SmartRefreshLayout layout) {
        this.parent = parent;
        this.layout = layout;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        layout.finishRefresh();
    }

    @Override
    public final void onSuccess(int code, String msg, String data) {
        if (code == 0) {
            // The user info is stored before refreshBalance runs, so the balance is drawn from the
            // new data.
            UserManager.getInstance().setUserInfo(data);
            parent.activity.refreshBalance();
        }
    }

}
