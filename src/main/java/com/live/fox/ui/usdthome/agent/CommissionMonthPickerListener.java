/*
 * Applies a month pick to the commission report: the entry at options1 becomes month, is shown in
 * tvChoose, and a report reload follows at once.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

import java.util.List;

import i2.d_2;

/**
 * 佣金报表月份选择监听
 */
public final class CommissionMonthPickerListener implements d_2 {

    public final YongjinBbActivity activity;
    public final List items;

    public CommissionMonthPickerListener(YongjinBbActivity activity, List options) {
        this.activity = activity;
        this.items = options;
    }

    @Override
    public void b(int options1, int options2, int options3, View v) {
        // Only options1 is read; each entry must be a String, or the cast throws.
        activity.month = (String) items.get(options1);
        activity.tvChoose.setText(items.get(options1) + "");
        YongjinBbActivity.loadReport(activity);
    }
}
