/*
 * Listener that XiajiDailiActivity creates with a mode number. It serves both as the date-picked
 * callback and as the load-more listener. A picked date is written into one of the activity's
 * calendars, the matching date texts are refreshed and the next picker is shown. Load-more raises
 * one of two page counters and asks the activity to load that list. The mode alone decides which
 * calendar, texts and counter are touched.
 */
package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.util.Calendar;
import java.util.Date;

public final class DailiDateListener implements OnLoadMoreListener, i2.e_2 {
  public final XiajiDailiActivity activity;
  public final int mode;

  public DailiDateListener(XiajiDailiActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  // Mode 2 sets the end of the top date range, every other mode the start of the bottom range
  @Override
  public final void a(Date date) {
    switch (mode) {
      default:
        // Example: with the bottom end calendar on the 20th and the 10th picked, the range text
        // becomes the 10th ~ the 20th, each part formatted by activity.formatDate.
        Calendar bottomStart = activity.bottomStartCalendar;
        bottomStart.setTime(date);
        activity.bottomStartDateText.setText(activity.formatDate(date));
        activity.bottomTimeText.setText(activity.formatDate(bottomStart.getTime()) + "~" + activity.formatDate(activity.bottomEndCalendar.getTime()));
        activity.showEndTimePicker(activity.bottomEndTimeLayout);
        break;

      case 2:
        Calendar topEnd = activity.topEndCalendar;
        topEnd.setTime(date);
        activity.endDateText.setText(activity.formatDate(date));
        activity.topTimeText.setText(activity.formatDate(activity.topStartCalendar.getTime()) + "~" + activity.formatDate(topEnd.getTime()));
        activity.showStartDatePicker(activity.startTimeLayout);
        break;
    }
  }

  // Mode 0 pages the first-level list, every other mode the second-level list
  @Override
  public final void onLoadMore(RefreshLayout refreshLayout) {
    switch (mode) {
      case 0:
        // The counter is raised before the call, so loadList already sees the advanced page
        // number.
        activity.currentPage++;
        activity.loadList(1, false);
        break;

      default:
        activity.secondLevelPage++;
        activity.loadList(2, false);
        break;
    }
  }
}
