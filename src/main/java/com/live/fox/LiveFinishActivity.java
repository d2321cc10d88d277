/*
 * Reads the three figures from the intent extras, each 0 when absent, fills three labels, and
 * finishes on the back label's click.
 */
package com.live.fox;

import android.os.Bundle;
import android.widget.TextView;

import com.live.fox.common.BaseActivity;
import com.live.fox.utils.FileUtils;

/**
 * Shows the live-finish layout with the figures of the ended show that the server reported:
 * duration, audience and income.
 */
public class LiveFinishActivity extends BaseActivity{
    @Override
    public final void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        setContentView( R.layout.livefinish_activity);
        // liveTime is in seconds and is split into hours, minutes and seconds, e.g. 3725 gives
        // 01:02:05. Hours are not wrapped, so 100 hours prints as 100.
        long seconds = getIntent().getLongExtra("liveTime", 0);
        ((TextView) findViewById(R.id.tv_live_time)).setText(
                String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        ((TextView) findViewById(R.id.tv_live_audience)).setText(String.valueOf(getIntent().getLongExtra("audience", 0)));
        ((TextView) findViewById(R.id.tv_live_income)).setText(FileUtils.formatAmount(getIntent().getDoubleExtra("income", 0)));
        findViewById(R.id.tv_finish_back).setOnClickListener(v -> finish());
    }
    }
