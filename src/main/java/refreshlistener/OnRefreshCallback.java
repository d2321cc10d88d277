package refreshlistener;

/**
 * Pull-to-refresh callback (onRefresh with the SmartRefreshLayout), as the shared click
 * dispatchers implement it.
 */
public interface OnRefreshCallback extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {
}
