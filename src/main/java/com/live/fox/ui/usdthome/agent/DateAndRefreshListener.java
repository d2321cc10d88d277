/*
 * One object serves XiajiDailiActivity both as the time-picker callback and as a pull-to-refresh
 * listener, and index chooses which range or list it drives. When a date is confirmed, index 2
 * updates the top range's start calendar and its labels, and any other index updates the bottom
 * range's end calendar. Both paths then ask the activity to open its next picker. On refresh,
 * index 0 resets the first-level page counter and reloads list 1, and any other index resets the
 * second-level counter and reloads list 2.
 */
package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.Date;

import i2.e_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class DateAndRefreshListener implements OnRefreshListener, e_2 {
    /**
     * Fixed at construction; it selects the branch in both callbacks.
     */
    public final int index;
    public final XiajiDailiActivity activity;

    public DateAndRefreshListener(XiajiDailiActivity context, int index) {
        this.index = index;
        this.activity = context;
    }

    /** Date confirmed in the time picker. */
    @Override
    public final void a(Date date) {
        switch (index) {
            case 2:
                Calendar calendar = activity.topStartCalendar;
                calendar.setTime(date);
                activity.startDateText.setText(activity.formatDate(date));
                // The range label is rebuilt from both calendars, so the other end of the range
                // keeps its earlier value.
                activity.topTimeText.setText(activity.formatDate(calendar.getTime()) + "~" + activity.formatDate(activity.topEndCalendar.getTime()));
                activity.showStartTimePicker(activity.endTimeLayout);
                break;
            default:
                Calendar calendar1 = activity.bottomEndCalendar;
                calendar1.setTime(date);
                activity.bottomEndDateText.setText(activity.formatDate(date));
                activity.bottomTimeText.setText(activity.formatDate(activity.bottomStartCalendar.getTime()) + "~" + activity.formatDate(calendar1.getTime()));
                activity.showEndDatePicker(activity.bottomStartTimeLayout);
                break;
        }
    }

    @Override
    public final void onRefresh(SmartRefreshLayout refreshLayout) {
        switch (index) {
            case 0:
                // The counter is zeroed before the reload, so the request starts again from page
                // zero.
                activity.currentPage = 0;
                activity.loadList(1, true);
                break;
            default:
                activity.secondLevelPage = 0;
                activity.loadList(2, true);
                break;
        }
    }
}
