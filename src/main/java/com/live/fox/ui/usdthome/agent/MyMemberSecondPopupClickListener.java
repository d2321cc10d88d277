/*
 * Toggles the start-time picker, mirroring the end-time one: when startTimePicker exists and e()
 * returns true it calls a(); otherwise showStartTimePicker runs with endTimeLayout and h is called
 * with endDateLayout.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

/**
 * 会员第二个弹窗点击监听
 */
public final class MyMemberSecondPopupClickListener implements View.OnClickListener {

    public final MyHuiyuanActivity activity;

    public MyMemberSecondPopupClickListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.startTimePicker != null && activity.startTimePicker.e()) {
            activity.startTimePicker.a();
        } else {
            // startTimePicker must be non-null after this call, since h is used on it next.
            MyHuiyuanActivity.showStartTimePicker(activity, activity.endTimeLayout);
            activity.startTimePicker.h(activity.endDateLayout);
        }
    }
}
