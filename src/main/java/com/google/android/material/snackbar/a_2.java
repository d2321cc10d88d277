/*
 * Click listener shared by the Thai lottery screens. The selector picks the branch, and target and
 * data are cast to that branch's types. Selector 13 empties the bet confirmation and hands each
 * bet back through the fragment's remove callback. Selector 14 copies an order detail. Selector 15
 * opens a date-range picker whose result sets the record query to whole days and reloads it.
 */
package com.google.android.material.snackbar;

import android.os.Bundle;
import android.view.View;

import com.live.fox.R;
import com.live.fox.ui.dialog.CommonDialog;
import com.live.fox.utils.ClipboardUtils;
import com.live.fox.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import live.kotlin.code.entity.BetConfirmModel;
import live.kotlin.code.entity.DialogPickEntity;
import live.kotlin.code.entity.ThaiBetModel;
import live.kotlin.code.entity.ThaiDetail;
import live.kotlin.code.ui.dialog.DateRangePickDialog;
import live.kotlin.code.ui.thai_lottery.ThaiBetConfirmFragment;
import live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity;

/** Click listeners of the Thai lottery screens; {@code selector} picks the screen. */
public final class a_2 implements View.OnClickListener {

    private final int selector;
    private final Object target;
    private final Object data;

    public a_2(int selector, Object target, Object data) {
        this.selector = selector;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 13: {
                // "Delete all numbers?" confirmed: every bet goes back to the board, then the
                // empty confirmation closes.
                ThaiBetConfirmFragment fragment = (ThaiBetConfirmFragment) target;
                ((CommonDialog) data).dismiss();
                // Fetched once. If it is null, the loop still runs but hands nothing back, and the
                // list is cleared anyway.
                Function1<ThaiBetModel.ThaiBetNumberData, Unit> remove = fragment.getRemoveListener();
                // Iterates a copy, so the remove callback may change the display list without a
                // ConcurrentModificationException. Only BetConfirmItem rows carry a bet; other row
                // types are skipped.
                for (BetConfirmModel item : new ArrayList<>(fragment.getDisplayList())) {
                    if (item instanceof BetConfirmModel.BetConfirmItem && remove != null) {
                        remove.invoke(((BetConfirmModel.BetConfirmItem) item).getBetInfo());
                    }
                }
                // Cleared after the loop so that the totals are recomputed from an empty list
                // before the sheet closes.
                fragment.getDisplayList().clear();
                fragment.refreshTotals();
                fragment.dismiss();
                break;
            }
            case 14: {
                // Bet details: copy the order number.
                ThaiDetail item = (ThaiDetail) target;
                ClipboardUtils.copy(item.getDetail());
                ToastUtils.show(v.getContext().getString(R.string.copySuccess));
                break;
            }
            case 15: {
                // Bet records: pick a date range, then reload the records for it.
                DialogPickEntity params = (DialogPickEntity) target;
                ThaiBetRecordActivity activity = (ThaiBetRecordActivity) data;
                DateRangePickDialog dialog = new DateRangePickDialog();
                Bundle args = new Bundle();
                args.putParcelable("Date Picker arguments", params);
                dialog.setArguments(args);
                dialog.setOnDateRangeChanged((start, end) -> {
                    // A single-day pick may give a null end, and the start day then serves as both
                    // ends.
                    Calendar last = end != null ? end : start;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    activity.getRequestParams().setStartTime(startOfDay(start));
                    // The end time is the last millisecond of the end day. For example, a day
                    // starting at 1,000,000 ms gives 1,000,000 + 86,400,000 − 1 = 87,399,999.
                    activity.getRequestParams().setEndTime(startOfDay(last) + 24L * 3600 * 1000 - 1);
                    // The label is shown as two yyyy-MM-dd values joined by "~", in the device
                    // locale.
                    activity.dateView.setText(format.format(start.getTime()) + "~" + format.format(last.getTime()));
                    activity.loadRecords(true);
                    return Unit.INSTANCE;
                });
                dialog.show(activity.getSupportFragmentManager(), "date range");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns midnight of the calendar's day in its own time zone. Cloning leaves the caller's
     * Calendar unchanged.
     */
    private static long startOfDay(Calendar day) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
