/*
 * Opens HuiyuanDetailActivity for the tapped report row in HuiyuanBaobiaoActivity, passing that
 * row's uid as the belowUid extra.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.data.entity.xusdt.HybbBean;

public final class ReportItemClickListener implements OnItemClickListener {
  public final HuiyuanBaobiaoActivity activity;

  public ReportItemClickListener(HuiyuanBaobiaoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The row is read from activity.hybbAdapter by position, not from the adapter argument, so
    // both must hold the same list.
    activity.startActivity(new Intent(activity, HuiyuanDetailActivity.class)
            .putExtra("belowUid", ((HybbBean) activity.hybbAdapter.getData().get(position)).uid));
  }
}
