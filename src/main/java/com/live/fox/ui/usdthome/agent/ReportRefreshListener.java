/*
 * Pull-to-refresh handler for HuiyuanBaobiaoActivity that reloads the report from its first page.
 */
package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ReportRefreshListener implements OnRefreshListener {
  public final HuiyuanBaobiaoActivity activity;

  public ReportRefreshListener(HuiyuanBaobiaoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh(SmartRefreshLayout refreshLayout) {
    // The page index is reset before loadReport runs, so the reload starts from page 0.
    activity.pageIndex = 0;
    activity.loadReport(true, false);
  }
}
