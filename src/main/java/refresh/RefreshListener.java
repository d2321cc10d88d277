package refresh;

/**
 * Same pull-to-refresh callback as OnRefreshListener, under the name some owners implement.
 */
public interface RefreshListener extends OnRefreshListener {
}
