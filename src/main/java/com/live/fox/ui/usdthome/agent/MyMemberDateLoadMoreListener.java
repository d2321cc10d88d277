/*
 * Acts on MyHuiyuanActivity in two roles: as the e_2 date callback, the picked date becomes the
 * range start after showStartTimePicker runs with endTimeLayout; as a load-more listener it adds
 * one to pageIndex before loadData(false, false).
 */
package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.util.Date;

import i2.e_2;

/**
 * 会员日期加载更多监听
 */
public final class MyMemberDateLoadMoreListener implements OnLoadMoreListener, e_2 {

    public final MyHuiyuanActivity activity;

    public MyMemberDateLoadMoreListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date) {
        MyHuiyuanActivity.showStartTimePicker(activity, activity.endTimeLayout);
        activity.startCalendar.setTime(date); // 设置开始日期为当前选择日期
        activity.startDateText.setText(activity.formatDate(date));
        // The label is rebuilt as start~end from both calendars, so the current end date stays
        // beside the new start.
        activity.timeRangeText.setText(activity.formatDate(activity.startCalendar.getTime()) + "~" + activity.formatDate(activity.endCalendar.getTime()));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.pageIndex++;
        activity.loadData(false, false);
    }
}
