// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Pull-down refresh listener; called when the user releases the header past its height. */
public interface OnRefreshListener {
    /**
     * The library's onRefresh takes a RefreshLayout; this stub narrows it to SmartRefreshLayout.
     */
    void onRefresh(SmartRefreshLayout refreshLayout);
}
