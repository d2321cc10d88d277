package refresh;

/**
 * Same pull-to-refresh callback as SmartRefreshLayout's OnRefreshListener, under the name some owners implement.
 */
public interface RefreshListener extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {
}
