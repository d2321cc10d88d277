package com.live.fox.ui.mine.activity;

import rb.h_2;
import vb.b_2;

/** Load-more of the blacklist: moves to the next page before loading it. */
public final class BlackListLoadMoreListener implements b_2 {
    public final BlackLIstActivity activity;

    public BlackListLoadMoreListener(BlackLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(h_2 refreshLayout) {
        // The page advances before the load, so the request asks for the next page.
        activity.page++;
        activity.loadBlackList(false);
    }
}
