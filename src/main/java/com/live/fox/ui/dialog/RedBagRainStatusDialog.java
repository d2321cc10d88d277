/*
 * Reads a serialized bean from the arguments and compares its start time with the device clock and
 * its activity status. From that it picks an over message, a started message or a live countdown.
 * The countdown timer is created in onViewCreated and cancelled in onDestroyView. Taps anywhere on
 * the view go to ClickDispatcher2 with code 15.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.data.entity.response.RedBagRainBean;

import app.ui.click.ClickDispatcher2;

/**
 * State of a room's red-bag rain (argument "bean"): over, or a countdown to its next start. A tap
 * closes it, except in the first 400 ms after it appears.
 */
public class RedBagRainStatusDialog extends DialogFragment {

    /**
     * Device wall-clock milliseconds at the latest onResume, refreshed each time the dialog
     * returns to the foreground.
     */
    public long resumeTime;
    private CountDownTimer timer;

    public static RedBagRainStatusDialog newInstance(RedBagRainBean bean) {
        RedBagRainStatusDialog dialog = new RedBagRainStatusDialog();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_red_bag_rain_status, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tap handler is registered before any early return, so it is set in every state.
        view.setOnClickListener(new ClickDispatcher2(this, 15));
        RedBagRainBean bean = getArguments() == null ? null : (RedBagRainBean) getArguments().getSerializable("bean");
        TextView status = view.findViewById(R.id.tv_red_bag_status);
        if (bean == null) {
            status.setText(R.string.red_bag_rain_over);
            return;
        }
        long remaining = bean.getLatelyStartTime() - System.currentTimeMillis();
        // An activity status of 2 or 3, or a start time already reached, counts as started and
        // gets no timer.
        if (remaining <= 0 || bean.getActivityStatus() == 2 || bean.getActivityStatus() == 3) {
            status.setText(R.string.red_bag_rain_started);
            return;
        }
        timer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are split into minutes and seconds. For example, 125000 ms gives
                // 125 s, shown as 02:05. Minutes are not capped at 59.
                long seconds = millisUntilFinished / 1000;
                status.setText(getString(R.string.red_bag_rain_countdown,
                        String.format("%02d:%02d", seconds / 60, seconds % 60)));
            }

            @Override
            public void onFinish() {
                status.setText(R.string.red_bag_rain_started);
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled with the view because its callbacks write to the status TextView
        // and call getString, which needs the fragment attached.
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }
}
