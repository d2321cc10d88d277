package refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh callback under its readable name; SmartRefreshLayout calls it through the
 * library's listener method f.
 */
public interface OnRefreshListener extends vb.c_2 {

    void onRefresh(SmartRefreshLayout refreshLayout);

    @Override
    default void f(SmartRefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }
}
