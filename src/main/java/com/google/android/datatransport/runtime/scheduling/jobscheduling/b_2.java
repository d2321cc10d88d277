package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.live.fox.common.QueueDialogFragment;
import com.live.fox.ui.usdthome.cp.ConfirmDialog;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

/**
 * Dialog listeners of two screens; {@link #a} picks the screen. 13: dismiss listener of a queued
 * dialog (QueueDialogFragment reads the queue from {@link #b} and the dialog from {@link #c});
 * 16: "clear all bets?" confirmed on the lottery bet page.
 */
public final class b_2 implements QueueDialogFragment.DismissListener, ConfirmDialog.ConfirmListener {

    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int selector, Object b, Object c) {
        this.a = selector;
        this.b = b;
        this.c = c;
    }

    @Override
    public void OnListener() {
        // Only selector 16 acts on confirm; for any other selector this callback does nothing.
        if (a == 16) {
            // The dialog closes first, then the selection is cleared and the views are redrawn to
            // match.
            LotteryBetActivity activity = (LotteryBetActivity) b;
            ((ConfirmDialog) c).dismiss();
            activity.clearSelection();
            activity.refreshBetViews();
            // The bet popup may never have been opened, hence the null check.
            if (activity.betPopup != null) {
                activity.betPopup.dismiss();
            }
        }
    }
}
