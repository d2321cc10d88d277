package app.refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh callback of the shared dispatchers; SmartRefreshLayout calls it through the
 * library's listener method f.
 */
public interface OnRefreshListener extends vb.c_2 {

    void onRefresh(SmartRefreshLayout refreshLayout);

    @Override
    default void f(SmartRefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }
}
