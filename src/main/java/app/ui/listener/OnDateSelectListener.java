/*
 * Declares a single load-more callback that receives the RefreshLayout.
 */
package app.ui.listener;

import refresh.RefreshLayout;

public interface OnDateSelectListener {
    /**
     * @param refreshLayout RefreshLayout
     */
    void onLoadMore(RefreshLayout refreshLayout);
}
