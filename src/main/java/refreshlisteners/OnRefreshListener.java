package refreshlisteners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 刷新监听
 */
public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener, OnLoadMoreListener {
    /**
     * Called with the layout that triggered the refresh.
     */
    void onRefresh(RefreshLayout refreshLayout);

    /** Bound as a load-more listener, the same body runs when the footer triggers. */
    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }
}
