package com.live.fox.utils;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

/**
 * Process-wide holder of the application context, the player user agent and the shared HTTP data
 * source factory (created by the first player that needs it).
 */
public final class PlayerDataSourceManager {

    public static PlayerDataSourceManager instance;

    public final Context context;
    public final String userAgent;
    /**
     * Null until a player sets it. Callers must check it before use.
     */
    public DefaultHttpDataSource.Factory httpDataSourceFactory;

    public PlayerDataSourceManager(Context context) {
        // Keeps the application context, so the static instance never holds on to an activity.
        this.context = context.getApplicationContext();
        this.userAgent = Util.getUserAgent(this.context, "LiveFox");
    }
}
