/*
 * Toggles the end-time picker: when endTimePicker exists and e() returns true it calls a();
 * otherwise showEndTimePicker runs with startTimeLayout and h is called with startDateLayout.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

/**
 * 会员弹窗点击监听
 */
public final class MyMemberPopupClickListener implements View.OnClickListener {

    public final MyHuiyuanActivity activity;

    public MyMemberPopupClickListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.endTimePicker != null && activity.endTimePicker.e()) {
            activity.endTimePicker.a();
        } else {
            // endTimePicker must be non-null after this call, since h is used on it next.
            MyHuiyuanActivity.showEndTimePicker(activity, activity.startTimeLayout);
            activity.endTimePicker.h(activity.startDateLayout);
        }
    }
}
