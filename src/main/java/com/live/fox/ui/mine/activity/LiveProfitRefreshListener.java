/*
 * On pull-to-refresh of the live profit screen, it reloads both child fragments and then requests
 * fresh user info. The indicator is closed later by UserInfoRefreshCallback.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net2.BaseRequest;
import app.withdraw.ExchangeRecordFragment;
import app.withdraw.ProfitListFragment;

public final class LiveProfitRefreshListener implements OnRefreshListener {
    public final LiveProfitActivity activity;

    public LiveProfitRefreshListener(LiveProfitActivity activity) {
        this.activity = activity;
    }

    /**
     * The fragment order is fixed: index 0 must hold the exchange record fragment and index 1 the
     * profit list, or the casts fail.
     */
    @Override
    public final void onRefresh(SmartRefreshLayout refreshLayout) {
        ((ExchangeRecordFragment) activity.fragments[0]).reloadCurrentTab();
        ((ProfitListFragment) activity.fragments[1]).refresh(true);

        // The refresh layout goes to the callback, so the refresh stays open until the user-info
        // request finishes.
        BaseRequest.post(
                "",
                UrlBuilder.appUrl(new StringBuilder(), "/center-client/sys/user/get/info"),
                BaseRequest.buildParams(),
                new UserInfoRefreshCallback(this, refreshLayout));

    }
}
