/*
 * Control surface for a refresh container. It covers triggering refresh or load-more, closing the
 * header or footer, reading state, toggling refresh and setting listeners. Mutators return
 * SmartRefreshLayout so that calls can be chained on the concrete layout.
 */
package refresh;

import android.view.ViewGroup;

import app.ui.listener.OnDateSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import live.kotlin.code.ui.thai_lottery.ThaiBetRecordRefreshListener;

public interface RefreshLayout {

    SmartRefreshLayout autoRefresh();

    SmartRefreshLayout autoLoadMore();

    SmartRefreshLayout closeHeaderOrFooter();

    ViewGroup getLayout();

    SmartRefreshLayout setRefreshListener(OnDateSelectListener listener);

    SmartRefreshLayout autoRefreshAnimation();

    RefreshState getState();

    SmartRefreshLayout setEnableRefresh(boolean x);

    SmartRefreshLayout setRefreshContent(ThaiBetRecordRefreshListener listener);
}
