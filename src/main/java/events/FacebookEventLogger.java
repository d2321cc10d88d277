package events;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App-event logger of the Facebook SDK stand-in: events are written to the device log only, nothing
 * is sent anywhere.
 */
public class FacebookEventLogger {
    private static final String TAG = "FacebookEventLogger";
    private static ExecutorService executor;

    private final Context context;
    private final String applicationId;

    public FacebookEventLogger(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    /** Executor on which SDK background work runs. */
    public static synchronized Executor getExecutor() {
        // Created on first call; the lock makes concurrent callers share one executor, which runs
        // tasks in submission order.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /** Logs an event the SDK records on its own (e.g. a button tap). */
    public void logImplicitly(String eventName, Bundle parameters) {
        logEvent(eventName, parameters);
    }

    public void logEvent(String eventName, Bundle parameters) {
        // Only writes a debug line to the device log; a null name or parameters print as "null".
        Log.d(TAG, "event " + eventName + " app=" + applicationId + " params=" + parameters);
    }
}
