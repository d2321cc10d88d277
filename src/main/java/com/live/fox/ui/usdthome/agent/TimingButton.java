/*
 * Verification-code button that counts down. A CountTimer disables the button and shows the
 * remaining seconds on each tick, then restores the idle text and re-enables it on finish. reset
 * cancels any running timer and returns to the same idle state at once. The timer field is public
 * so a screen can cancel it.
 */
package com.live.fox.ui.usdthome.agent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.live.fox.R;

/**
 * Description: 自定义验证码倒计时Button
 */
public class TimingButton extends AppCompatButton {
    // 倒计时总时长，单位毫秒
    public final int COUNTDOWN_MS = 3 * 60 * 1000;
    // 倒计时间隔，单位毫秒
    public final int TICK_INTERVAL_MS = 1000;
    // 初始状态文本
    public final String idleText;
    // 倒计时计时器
    public CountTimer timer;

    /**
     * This two-argument constructor is the only one, so the button is made through layout
     * inflation. It reads the idle text and sets the background right away.
     */
    public TimingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取初始状态文本
        idleText = getResources().getString(R.string.get_verification_code);
        // 设置背景资源
        setBackgroundResource(R.drawable.selector_lghtgreen_btn);
    }

    /**
     * 重置按钮状态
     */
    public final void reset() {
        // 如果计时器存在，则取消计时器
        if (timer != null) {
            // Cancelling first keeps pending ticks from overwriting the idle text set below.
            timer.cancel();
        }
        // 重置按钮文本为初始文本
        setText(idleText);
        // 启用按钮
        setEnabled(true);
    }

    /**
     * 内部类：倒计时计时器
     */
    public final class CountTimer extends CountDownTimer {
        /**
         * Kept for onTick, which divides by it with integer division: 179500 ms left at a 1000 ms
         * interval shows "179s".
         */
        public final long tickInterval;

        public CountTimer(long millisInFuture, long interval) {
            super(millisInFuture, interval);
            this.tickInterval = interval;
        }

        /**
         * 倒计时结束时调用
         */
        @Override
        public final void onFinish() {
            // 重置按钮文本为初始文本
            setText(idleText);
            // 启用按钮
            setEnabled(true);
        }

        /**
         * 每个计时单位调用
         * @param millisUntilFinished 剩余时间，单位毫秒
         */
        @SuppressLint("SetTextI18n")
        @Override
        public final void onTick(long millisUntilFinished) {
            // 禁用按钮
            setEnabled(false);
            // 打印剩余时间日志
            System.out.println("millisUntilFinished---" + millisUntilFinished);
            // 更新按钮文本为剩余时间
            setText(millisUntilFinished / tickInterval + "s");
        }
    }
}
