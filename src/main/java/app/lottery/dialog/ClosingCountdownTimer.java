/*
 * A six-second timer that ticks once per second. Its only effect is to call refreshIssue on the
 * dialog when it ends, and ticks do nothing.
 */
package app.lottery.dialog;

import android.os.CountDownTimer;

import com.live.fox.ui.dialog.lottery.HNDialogFragment;

/**
 * 封盘的倒计时 固定6s
 */
public final class ClosingCountdownTimer extends CountDownTimer {
    public final HNDialogFragment dialog;

    public ClosingCountdownTimer(HNDialogFragment parent) {
        super(6 * 1000, 1000);
        dialog = parent;
    }

    @Override
    public final void onFinish() {
        dialog.refreshIssue();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
