package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.AppVersionUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.net.request.MultipartRequest;
import app.state.AppState;
import kotlinx.coroutines.CoroutineScope;

/**
 * App-wide helpers: click guards, JSON lists, number and time text, links, login state and
 * leaving the live room.
 */
public final class AppUtils {

    /** Last accepted click of the home lists (read and written by callers). */
    public static long lastClickTime;
    /** Time of the first back press of a double-press exit (read and written by callers). */
    public static long lastBackPressTime;

    /**
     * One timestamp serves every click-guard method, so a tap accepted through one blocks the
     * others for the interval.
     */
    private static long guardTime;

    private AppUtils() {
    }

    // ---- click guards ----

    /**
     * True when called again within the interval; a call that returns false starts a new interval.
     * As the app's own tap guards do, no time elapsed counts as the same tap.
     */
    public static synchronized boolean isFastClick(long intervalMillis) {
        long now = System.currentTimeMillis();
        // Example with 500 ms and guardTime 1000: at 1300 the call returns true and guardTime
        // stays 1000. At 1600 it returns false and guardTime becomes 1600. A difference of zero or
        // less is accepted and restarts the interval.
        if (0 < now - guardTime && now - guardTime < intervalMillis) return true;
        guardTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return isFastClick(500L);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isBlocked() {
        return isFastClick();
    }

    public static boolean isLaunchBlocked() {
        return isFastClick();
    }

    public static boolean shouldIgnoreClick() {
        return isFastClick();
    }

    public static boolean isClickedWithin(long intervalMillis) {
        return isFastClick(intervalMillis);
    }

    // ---- login state ----

    public static boolean isGuest() {
        return !UserManager.getInstance().isLogin();
    }

    // ---- JSON ----

    /** The JSON array as a list; empty when the text is empty or not an array of T. */
    public static <T> ArrayList<T> parseList(Class<T[]> arrayClass, String json) {
        // Null and "" both give an empty list.
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        try {
            T[] array = GsonHolder.gson.fromJson(json, arrayClass);
            // Gson gives null for a JSON null. The array is copied into an ArrayList, because
            // Arrays.asList is fixed-size and callers may add or remove rows.
            return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    public static <T> ArrayList<T> jsonToList(Class<T[]> arrayClass, String json) {
        return parseList(arrayClass, json);
    }

    public static <T> ArrayList<T> fromJsonArray(Class<T[]> arrayClass, String json) {
        return parseList(arrayClass, json);
    }

    /** The JSON object as T, or null when the text is empty or does not parse. */
    public static <T> T fromJson(Class<T> clazz, String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GsonHolder.gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        // Copied, so the result can grow, unlike Arrays.asList.
        return new ArrayList<>(Arrays.asList(items));
    }

    // ---- numbers and time ----

    public static String formatTime(long millis) {
        // A new formatter on each call, so no SimpleDateFormat instance is shared between threads.
        // It uses the device time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** The integer part of a number text: "5.80" gives "5"; text that is not a number gives "0". */
    public static String toIntString(String value) {
        BigDecimal number = toDecimal(value);
        // DOWN cuts toward zero: "-5.8" gives "-5".
        return number == null ? "0" : number.setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /** Up to two decimals with trailing zeros dropped: "12.50" gives "12.5", "3.0" gives "3". */
    public static String formatDecimal(String value) {
        BigDecimal number = toDecimal(value);
        // Text that is not a number comes back unchanged, and null stays null. toIntString gives
        // "0" instead.
        if (number == null) return value;
        // US symbols keep "." as the decimal mark whatever the device locale. DecimalFormat rounds
        // half-even: "2.345" gives "2.34", "2.355" gives "2.36".
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }

    public static String formatPercent(String value) {
        return formatDecimal(value);
    }

    public static String formatNumber(String value) {
        return formatDecimal(value);
    }

    /** Grouped with "," and up to two decimals: "12345.5" gives "12,345.5". */
    public static String formatNumberString(String value) {
        BigDecimal number = toDecimal(value);
        if (number == null) return value;
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }

    private static BigDecimal toDecimal(String value) {
        if (value == null) return null;
        try {
            // Surrounding spaces and every comma are dropped, so "12,345.5" parses as 12345.5 and
            // "1,2" as 12.
            return new BigDecimal(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static String getAppVersionName() {
        return AppVersionUtils.getVersionName();
    }

    // ---- links ----

    /** Opens the address in the browser; nothing happens for an empty address or no browser. */
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        String address = url.startsWith("http://") || url.startsWith("https://") ? url : "https://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        // NEW_TASK lets this start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles web links.
        }
    }

    public static void openBrowser(Context context, String url) {
        openUrl(context, url);
    }

    // ---- live room ----

    /** Stops and drops the live players and forgets the watched anchor. */
    public static void exitLive() {
        if (AppState.livePlayer != null) {
            // Playback is stopped before the reference is dropped. The fields are nulled, so a
            // second call does nothing.
            AppState.livePlayer.stopPlay();
            AppState.livePlayer = null;
        }
        if (AppState.exoPlayer != null) {
            AppState.exoPlayer.release();
            AppState.exoPlayer = null;
        }
        AppState.anchor = null;
    }

    /** Back to a clean state on the login screen: no live playback, no pending click guards. */
    public static void initialize() {
        // Live playback is torn down before the guards are reset.
        exitLive();
        lastClickTime = 0;
        lastBackPressTime = 0;
        guardTime = 0;
    }

    // ---- requests and presenters ----

    public static MultipartRequest newRequest(CoroutineScope scope) {
        return new MultipartRequest();
    }

    /**
     * Creates the presenter named by the view's generic type argument P (as in
     * MvpBaseActivity&lt;P&gt;), using a constructor that takes the view or else the no-argument one.
     * Null when no presenter type is declared or it cannot be created.
     */
    public static Object createPresenter(Object view) {
        Class<?> presenterClass = null;
        // Climbs the superclasses until one is declared with a concrete class as its first type
        // argument. A type variable there is skipped, and the search goes on upward.
        for (Class<?> c = view.getClass(); c != null && presenterClass == null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 0 && args[0] instanceof Class) presenterClass = (Class<?>) args[0];
            }
        }
        if (presenterClass == null) return null;
        try {
            // Only public constructors are considered. The first one taking a single parameter the
            // view fits is used; otherwise the public no-argument one. If neither exists, or a
            // constructor throws, the result is null.
            for (Constructor<?> constructor : presenterClass.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(view)) return constructor.newInstance(view);
            }
            return presenterClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
