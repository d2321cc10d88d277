/*
 * Runs a betting countdown on a lottery screen and switches that screen between its open and
 * closing looks as time passes. The inner CountDownTimer turns the remaining time into whole
 * seconds and formats them. It writes the result to the optional time label and to separate minute
 * and second labels. The listener field links the button to that screen: onTick and onFinish cast
 * it to QihaoTimeoutListener and reach the screen's views through its activity field, so a
 * listener of that type must be set before the timer starts. The betOpen flag carries state
 * between ticks, and pendingRefresh lets a caller skip the next finish callback.
 */
package com.live.fox.ui.usdthome.cp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.live.fox.R;

public class TimingGameButton extends AppCompatButton {
    public final String defaultText = "";
    public TextView timeText;
    /**
     * When true, the next onFinish skips the screen's onCountdownFinish call; onFinish clears the
     * flag in both cases.
     */
    public boolean pendingRefresh;
    /**
     * Records whether the open-betting look has already been applied, so the open branch in onTick
     * runs once until a closing tick resets the flag.
     */
    public boolean betOpen = false;
    public int defaultDurationMs = 60000;
    public int tickIntervalMs = 1000;
    public TimingGameButton.GameCountdown timer;


    public TextView minuteText;
    public TextView secondText;


    public TimingGameButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resource id 0 removes the button's default background.
        setBackgroundResource(0);
    }
    public static final int NONE = 0;

    public OnTimingListener listener;

    /**
     * onTick and onFinish cast this value to QihaoTimeoutListener, so any other implementation
     * throws ClassCastException on the first tick.
     */
    public void setOnMyListener(OnTimingListener listener) {
        this.listener = listener;
    }

    public interface OnTimingListener {


    }

    @SuppressLint("SetTextI18n")
    public final class GameCountdown extends CountDownTimer {
        /**
         * Stored so onTick can divide by it to turn remaining milliseconds into whole intervals;
         * with 1000 ms, 30500 ms gives 30.
         */
        public final long intervalMs;

        public GameCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.intervalMs = countDownInterval;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // The button stays disabled for the whole run; only onFinish enables it again.
            setEnabled(false);
           long leftSeconds = millisUntilFinished / intervalMs;
            String result = convertSeconds2TimeString(leftSeconds);
            if(timeText!=null){
                timeText.setText(result);
            }
            // Only the minute and second formats contain a colon; an hour or day result such as
            // "1h02m05s" leaves the minute and second labels as they were. Both labels are used
            // without a null check, so they must be set before the timer runs.
            if(result.contains(":")){
                String[] split1 = result.split(":");
                minuteText.setText(split1[0]);
                secondText.setText(split1[1]);
            }

            // Seconds 1 to 55 count as open. A value of 0, or 56 and above, takes the closing
            // branch, which restyles the screen on every such tick; for example 58000 ms gives 58
            // and shows the closing state.
            if (leftSeconds >= 1 && leftSeconds <= 55) {
                if(!betOpen){
                    LotteryBetActivity.showqihao(((QihaoTimeoutListener)listener).activity, ((QihaoTimeoutListener)listener).bean.expect);
                    ((QihaoTimeoutListener)listener).activity.statusText.setTextColor(Color.parseColor("#ffffff"));
                    ((QihaoTimeoutListener)listener).activity.statusText.setText(((QihaoTimeoutListener)listener).activity.getResources().getString(R.string.touzhuzhong));
                    ((QihaoTimeoutListener)listener).activity.betLayout.setBackgroundResource(R.drawable.vector_button_bg);
                    ((QihaoTimeoutListener)listener).activity.betNameText.setTextColor(Color.parseColor("#ffffff"));
                    ((QihaoTimeoutListener)listener).activity.betHintText.setTextColor(Color.parseColor("#ffffff"));
                    betOpen = true;
                }
            }else{
                // Clearing the flag makes the next tick back inside the window apply the open look
                // again.
                betOpen = false;
                if(((QihaoTimeoutListener)listener).activity.popStatusText!=null){
                    ((QihaoTimeoutListener)listener).activity.popStatusText.setTextColor(Color.parseColor("#ff0000"));
                   ((QihaoTimeoutListener)listener).activity.popStatusText.setText(((QihaoTimeoutListener)listener).activity.getResources().getString(R.string.closing));
                }
                ((QihaoTimeoutListener)listener).activity.statusText.setTextColor(Color.parseColor("#d01716"));
                ((QihaoTimeoutListener)listener).activity.statusText.setText(((QihaoTimeoutListener)listener).activity.getResources().getString(R.string.closing));
                if(((QihaoTimeoutListener)listener).activity.popTimeText!=null){
                   ((QihaoTimeoutListener)listener).activity.popTimeText.setText("00"+"  "+"00");
                }

               ((QihaoTimeoutListener)listener).activity.countdownText1.setText("00");
               ((QihaoTimeoutListener)listener).activity.countdownText2.setText("00");
                ((QihaoTimeoutListener)listener).activity.betLayout.setBackgroundResource(R.drawable.shape_game_gray);
                ((QihaoTimeoutListener)listener).activity.betNameText.setTextColor(Color.parseColor("#333333"));
                ((QihaoTimeoutListener)listener).activity.betHintText.setTextColor(Color.parseColor("#F2718B"));
            }

        }

        @Override
        public final void onFinish() {

           setText(defaultText);
            setEnabled(true);

            // The flag is read before it is cleared, so a skipped callback affects only this one
            // finish.
            if(!pendingRefresh)
                ((QihaoTimeoutListener)listener).activity.onCountdownFinish();
            pendingRefresh = false;
        }

    }

    /**
     * Splits whole seconds into days, hours, minutes and seconds, and formats by the largest unit
     * that is not zero. For example 125 gives "02:05", 45 gives "00:45" and 3725 gives "1h02m05s".
     * In the day and hour formats a zero minute stays a single "0".
     */
    private String convertSeconds2TimeString(long totalSeconds) {

        final long day = totalSeconds / 86400L;
        final long hour = (totalSeconds % 86400L) / 3600L;
        final long minute = (totalSeconds % 3600L) / 60;
        final long second = totalSeconds % 60;
        String strDay = String.valueOf(day);
        String strHour = String.valueOf(hour);
        String strMinute = String.valueOf(minute);
        String strSecond = String.valueOf(second);

        String result = "";
        if (day > 0) {
            if (minute > 0 && minute < 10) {
                strMinute = "0" + minute;
            }
            if (second >= 0 && second < 10) {
                strSecond = "0" + second;
            }
            result = strDay + "day" + strHour + "h" + strMinute + "m" + strSecond + "s";
        } else if (hour > 0) {
            if (minute > 0 && minute < 10) {
                strMinute = "0" + minute;
            }
            if (second >= 0 && second < 10) {
                strSecond = "0" + second;
            }
            result = strHour + "h" + strMinute + "m" + strSecond + "s";
        } else if (minute > 0) {
            if (minute < 10) {
                strMinute = "0" + minute;
            }
            if (second >= 0 && second < 10) {
                strSecond = "0" + second;
            }
            result = strMinute  + ":" +  strSecond;
        } else {
            if (second >= 0 && second < 10) {
                strSecond = "0" + second;
            }
            result = "00:" +   strSecond;
        }
        return result;
    }
}
