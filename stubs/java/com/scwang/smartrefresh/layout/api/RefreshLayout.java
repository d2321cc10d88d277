// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as listeners see it. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
