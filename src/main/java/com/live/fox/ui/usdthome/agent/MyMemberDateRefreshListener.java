/*
 * Acts on MyHuiyuanActivity in two roles: as the e_2 date callback, the picked date becomes the
 * range end, the start~end label is rebuilt, then showEndTimePicker runs with startTimeLayout; as
 * a refresh listener it restarts paging.
 */
package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;

import i2.e_2;

/**
 * 会员日期刷新监听
 */
public final class MyMemberDateRefreshListener implements e_2, OnRefreshListener {

    public final MyHuiyuanActivity activity;

    public MyMemberDateRefreshListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date) {
        activity.endCalendar.setTime(date);
        activity.endDateText.setText(activity.formatDate(date)); // 结束日期
        activity.timeRangeText.setText(activity.formatDate(activity.startCalendar.getTime()) + "~" + activity.formatDate(activity.endCalendar.getTime()));
        MyHuiyuanActivity.showEndTimePicker(activity, activity.startTimeLayout);
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        // Resetting to 0 first makes a later load-more ask for page 1 again.
        activity.pageIndex = 0;
        activity.loadData(true, false);
    }
}
