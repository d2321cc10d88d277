// Stand-in for Google Play Billing (library 5, internal names as the app calls them): no Play connection, so nothing is ever purchased.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Billing client. It never connects to Google Play, so it is never ready and billing stays unavailable. */
public class a_2 {

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int b;
    /** Log of billing API failures. */
    public n_2 g;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Whether the client is connected to Google Play: never in this stand-in. */
    public boolean e2() {
        return false;
    }

    /** Handler that callbacks are delivered on. */
    public Handler f2() {
        return new Handler(Looper.getMainLooper());
    }

    /** Runs {@code task} in the background; {@code onTimeout} is the caller's fallback (not needed here). */
    public <T> Future<T> h2(Callable<T> task, Runnable onTimeout, Handler handler) {
        return executor.submit(task);
    }
}
