/*
 * Pull-to-refresh restarts paging: page goes back to 0 before loadBlackList(true) runs, so the
 * request starts again from the first page.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


/** Pull-to-refresh of the blacklist: reloads from the first page. */
public final class BlackListRefreshListener implements OnRefreshListener {
    public final BlackLIstActivity activity;

    public BlackListRefreshListener(BlackLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        // The reset must come before the load, which reads page.
        activity.page = 0;
        activity.loadBlackList(true);
    }
}
