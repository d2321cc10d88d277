package app.ui.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *  Drop-down refresh listeners
 */

public interface OnRefreshListener {
    /**
     * 刷新数据
     * @param refreshLayout RefreshLayout
     */
    void onRefresh(SmartRefreshLayout refreshLayout);
}
