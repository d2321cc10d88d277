// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Pull-up load-more listener; called when the user releases the footer past its height. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
