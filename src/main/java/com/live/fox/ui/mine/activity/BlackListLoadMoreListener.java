package com.live.fox.ui.mine.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Load-more of the blacklist: moves to the next page before loading it. */
public final class BlackListLoadMoreListener implements OnLoadMoreListener {
    public final BlackLIstActivity activity;

    public BlackListLoadMoreListener(BlackLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the call so loadBlackList(false) asks for the next page, not the one
        // already shown.
        activity.page++;
        activity.loadBlackList(false);
    }
}
