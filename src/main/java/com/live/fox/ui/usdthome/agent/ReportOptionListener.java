/*
 * Takes a selection from a picker on XiajiDailiBaobActivity and stores the chosen month. Only the
 * first index is used, and options must hold strings, because each pick is cast to String.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

import java.util.List;

public final class ReportOptionListener implements i2.d_2 {
  public final XiajiDailiBaobActivity activity;
  public final List options;

  public ReportOptionListener(XiajiDailiBaobActivity activity, List options) {
    this.activity = activity;
    this.options = options;
  }

  @Override
  public final void b(int options1, int options2, int options3, View vv) {
    String month = (String) options.get(options1);
    activity.month = month;
    activity.tvTime.setText(""+(String) options.get(options1));
  }
}
