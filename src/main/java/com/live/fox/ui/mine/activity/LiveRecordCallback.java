/*
 * Fills the live record summary. On code 0 it shows month days, month times and the formatted week
 * profit, and hands the record list to the adapter; otherwise it shows the message in a toast.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LiveRecord;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.ToastUtils;

public final class LiveRecordCallback extends JsonCallback<LiveRecord> {
    public final LiveRecordActivity activity;

    public LiveRecordCallback(LiveRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, LiveRecord data) {
        if (code == 0) {
            activity.dayNumText.setText(data.getMonthDays() + "");
            activity.timeNumText.setText(data.getMonthTimes() + "");
            activity.moneyText.setText(FileUtils.formatProfit(data.getWeekProfit()));
            // A null list leaves the adapter's previous rows in place rather than clearing them.
            if (data.getLiveRecordList() != null) {
                activity.recordAdapter.setNewData(data.getLiveRecordList());
            }
        } else {
            ToastUtils.show(msg);
        }
    }

}
