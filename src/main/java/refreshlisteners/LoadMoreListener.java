package refreshlisteners;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 加载更多监听: the SmartRefresh 2.x load-more listener under the name the bindings use.
 */
public interface LoadMoreListener extends OnLoadMoreListener {
}
