package refreshlisteners;

import refresh.RefreshLayout;

/**
 * 刷新监听
 */
public interface OnRefreshListener {
    /**
     * Called with the layout that triggered the refresh.
     */
    void onRefresh(RefreshLayout refreshLayout);
}
