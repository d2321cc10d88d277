package util;

import android.util.Log;
import android.util.SparseArray;

import com.live.fox.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Per-view click guard, amount text, error reporting, and the result listener of the Google Play
 * product query (which only logs what it gets).
 */
public final class ClickUtils {

    private static final String TAG = "ClickUtils";
    private static final long CLICK_INTERVAL = 1000L;
    /**
     * Keyed by view id, so views that share an id share a guard; entries are never removed.
     */
    private static final SparseArray<Long> LAST_CLICKS = new SparseArray<>();

    /** True when the view with this id was clicked less than a second ago. */
    public static synchronized boolean isFastClick(int viewId) {
        long now = System.currentTimeMillis();
        Long last = LAST_CLICKS.get(viewId);
        // Blocked taps leave the stored time unchanged: taps at 0, 800 and 1200 ms pass at 0 and
        // 1200.
        if (last != null && now - last < CLICK_INTERVAL) return true;
        LAST_CLICKS.put(viewId, now);
        return false;
    }

    /** Two decimals with "," grouping: 1234.5 gives "1,234.50". */
    public static String formatAmount(double amount) {
        // Always two decimals, rounded half-even on the double: 0.125 gives "0.12".
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    /** Up to two decimals, trailing zeros dropped: 2.50 gives "2.5", 3.0 gives "3". */
    public static String formatDouble(double value) {
        // The same rounding applies: 0.125 gives "0.12", and 3.0 gives "3".
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static void showError(String message) {
        ToastUtils.show(message);
    }

    public static void logError(Throwable e) {
        // A null message is logged as "null" together with the stack trace.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void handleThrowable(Throwable e) {
        logError(e);
    }

    public static void unregister(Object subscriber) {
        // Guarded by the check, so calling it twice or before registering only checks and returns.
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }

    /** Starts block in scope with the extra context; the last argument is not used. */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int flags) {
        // Always starts with CoroutineStart.DEFAULT, whatever flags holds.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** Result of the product details query; null when the billing client was not ready. */
    public void onResult(Object result) {
        // A null result is logged as "null".
        Log.d(TAG, "sku details: " + result);
    }
}
