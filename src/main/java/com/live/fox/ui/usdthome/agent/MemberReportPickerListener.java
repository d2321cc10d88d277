/*
 * Applies a month pick to the member report: the String at options1 becomes month and is shown in
 * timeText.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

import java.util.List;

import i2.d_2;

/**
 * 会员报表月份选择监听
 */
public final class MemberReportPickerListener implements d_2 {

    public final HuiyuanBaobiaoActivity activity;
    public final List items;

    public MemberReportPickerListener(HuiyuanBaobiaoActivity activity, List options) {
        this.activity = activity;
        this.items = options;
    }

    @Override
    public void b(int options1, int options2, int options3, View v) {
        // No load is started here, unlike the commission picker; only the stored month changes.
        activity.month = (String) items.get(options1);
        activity.timeText.setText(items.get(options1) + "");
    }
}
