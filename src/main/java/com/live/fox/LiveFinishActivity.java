package com.live.fox;

import android.os.Bundle;

import com.live.fox.common.BaseActivity;

/**
 * Shows the live-finish layout and nothing more.
 */
public class LiveFinishActivity extends BaseActivity{
    @Override
    public final void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        setContentView( R.layout.livefinish_activity);
    }
    }
