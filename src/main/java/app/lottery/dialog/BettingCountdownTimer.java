/*
 * Runs the betting countdown of an HNDialogFragment, ticking once per second. Each tick writes the
 * remaining time as mm:ss into countdownText and hides closingView. On finish it puts the dialog
 * into its closing state, sets every number roller rolling, and starts the fragment's
 * ClosingCountdownTimer, which is created once and then reused. Both callbacks return at once when
 * the fragment is not added, because getString needs an attached fragment.
 */
package app.lottery.dialog;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import com.live.bw.R;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;

public final class BettingCountdownTimer extends CountDownTimer {

    public final HNDialogFragment dialog;

    public BettingCountdownTimer(HNDialogFragment parent, long millis) {
        // millis is the whole countdown length, and the 1000 ms interval gives one onTick per
        // second.
        super(millis, 1000);
        dialog = parent;
    }

    @Override
    public final void onFinish() {
        HNDialogFragment hnFragment = dialog;
        if (!hnFragment.isAdded())
            return;
        // The history heading shows the history label in large text and the current phase, read
        // from LiveRoomControlFragment.currentPhase, in small text. It is built as HTML and
        // rendered through Html.fromHtml.
        hnFragment.historyTitle.setText(Html.fromHtml("<font><big>" + hnFragment.getString(R.string.history_record) + "</big>" + "<small>(" + hnFragment.getString(R.string.phase_number) + LiveRoomControlFragment.currentPhase + ")" + "</small>" + "</font>"));
        hnFragment.countdownText.setText(hnFragment.getString(R.string.closing));
        // The closing panel replaces the betting panel here. onTick hides the closing panel again
        // once a new countdown is running.
        hnFragment.closingView.setVisibility(View.VISIBLE);
        hnFragment.bettingView.setVisibility(View.GONE);
        //封盘时
        hnFragment.fiveDigitNumber1.setTBTextColor(Color.WHITE);
        // Each roller gets white text and a range that matches its digit count. Five-digit rollers
        // use 10000 to 99999, four-digit ones 1000 to 9999, three-digit ones 100 to 999, and
        // two-digit ones 10 to 99.
        hnFragment.fiveDigitNumber1.startRoll(10000, 99999);
        hnFragment.fiveDigitNumber2.setTBTextColor(Color.WHITE);
        hnFragment.fiveDigitNumber2.startRoll(10000, 99999);
        hnFragment.fiveDigitNumber3.setTBTextColor(Color.WHITE);
        hnFragment.fiveDigitNumber3.startRoll(10000, 99999);

        hnFragment.fiveDigitNumber4.setTBTextColor(Color.WHITE);
        hnFragment.fiveDigitNumber4.startRoll(10000, 99999);
        hnFragment.fiveDigitNumber5.setTBTextColor(Color.WHITE);
        hnFragment.fiveDigitNumber5.startRoll(10000, 99999);
        hnFragment.fiveDigitNumber6.setTBTextColor(Color.WHITE);
        hnFragment.fiveDigitNumber6.startRoll(10000, 99999);

        hnFragment.fiveDigitNumber7.setTBTextColor(Color.WHITE);
        hnFragment.fiveDigitNumber7.startRoll(10000, 99999);
        hnFragment.fiveDigitNumber8.setTBTextColor(Color.WHITE);
        hnFragment.fiveDigitNumber8.startRoll(10000, 99999);
        hnFragment.fiveDigitNumber9.setTBTextColor(Color.WHITE);
        hnFragment.fiveDigitNumber9.startRoll(10000, 99999);

        hnFragment.fiveDigitNumber10.setTBTextColor(Color.WHITE);
        hnFragment.fiveDigitNumber10.startRoll(10000, 99999);

        hnFragment.fourDigitNumber1.setTBTextColor(Color.WHITE);
        hnFragment.fourDigitNumber1.startRoll(1000, 9999);
        hnFragment.fourDigitNumber2.setTBTextColor(Color.WHITE);
        hnFragment.fourDigitNumber2.startRoll(1000, 9999);
        hnFragment.fourDigitNumber3.setTBTextColor(Color.WHITE);
        hnFragment.fourDigitNumber3.startRoll(1000, 9999);

        hnFragment.fourDigitNumber4.setTBTextColor(Color.WHITE);
        hnFragment.fourDigitNumber4.startRoll(1000, 9999);
        hnFragment.fourDigitNumber5.setTBTextColor(Color.WHITE);
        hnFragment.fourDigitNumber5.startRoll(1000, 9999);
        hnFragment.fourDigitNumber6.setTBTextColor(Color.WHITE);
        hnFragment.fourDigitNumber6.startRoll(1000, 9999);

        hnFragment.fourDigitNumber7.setTBTextColor(Color.WHITE);
        hnFragment.fourDigitNumber7.startRoll(1000, 9999);
        hnFragment.fourDigitNumber8.setTBTextColor(Color.WHITE);
        hnFragment.fourDigitNumber8.startRoll(1000, 9999);
        hnFragment.fourDigitNumber9.setTBTextColor(Color.WHITE);
        hnFragment.fourDigitNumber9.startRoll(1000, 9999);

        hnFragment.fourDigitNumber10.setTBTextColor(Color.WHITE);
        hnFragment.fourDigitNumber10.startRoll(1000, 9999);

        hnFragment.threeDigitNumber1.setTBTextColor(Color.WHITE);
        hnFragment.threeDigitNumber1.startRoll(100, 999);
        hnFragment.threeDigitNumber2.setTBTextColor(Color.WHITE);
        hnFragment.threeDigitNumber2.startRoll(100, 999);
        hnFragment.threeDigitNumber3.setTBTextColor(Color.WHITE);
        hnFragment.threeDigitNumber3.startRoll(100, 999);

        hnFragment.twoDigitNumber1.setTBTextColor(Color.WHITE);
        hnFragment.twoDigitNumber1.startRoll(10, 99);
        hnFragment.twoDigitNumber2.setTBTextColor(Color.WHITE);
        hnFragment.twoDigitNumber2.startRoll(10, 99);
        hnFragment.twoDigitNumber3.setTBTextColor(Color.WHITE);
        hnFragment.twoDigitNumber3.startRoll(10, 99);

        // fiveDigitNumber0 is started last but uses the same five-digit range as the other
        // five-digit rollers.
        hnFragment.fiveDigitNumber0.setTBTextColor(Color.WHITE);
        hnFragment.fiveDigitNumber0.startRoll(10000, 99999);
        // The closing timer is kept on the fragment and created only on the first finish. Later
        // rounds restart that same six-second timer.
        if (hnFragment.closingTimer == null) {
            hnFragment.closingTimer = new ClosingCountdownTimer(hnFragment);
        }
        //启动封盘倒计时 6秒
        hnFragment.closingTimer.start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        HNDialogFragment fragment = dialog;
        if (!fragment.isAdded())
            return;
        // Hidden on every tick, so the closing panel shown by onFinish goes away while a new
        // betting countdown runs.
        fragment.closingView.setVisibility(View.GONE);
        // 剩余的总秒数
        long totalSeconds = millisUntilFinished / 1000;
        // 剩余的分钟数
        long minutes = totalSeconds / 60;
        // 剩余的秒数
        long seconds = totalSeconds % 60;
        StringBuilder time = new StringBuilder();
        if (minutes < 10) time.append("0");
        time.append(minutes);
        time.append(":");
        if (seconds < 10) time.append("0");
        time.append(seconds);
        // Integer division makes this true in the last second, when under 1000 ms remain. The
        // digits are then replaced by the closing text.
        if (minutes == 0 && seconds == 0) {
            time.delete(0, time.length());
            time.append(fragment.getString(R.string.closing));
        }
        fragment.countdownText.setText(time);
    }
}
