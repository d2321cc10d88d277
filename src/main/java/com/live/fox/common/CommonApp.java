package com.live.fox.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.drake.net.NetConfig;
import com.google.gson.reflect.TypeToken;
import com.live.fox.data.entity.xusdt.GameTypeBean;
import com.live.fox.data.entity.xusdt.TabBean;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.callback.CallbackDispatcher;
import app.state.UserConfig;
import app.support.ApiConfig;
import app.tracking.InstallReferrerHelper;
import config.AppFlags;
import util.GsonHolder;

/**
 * Application base: holds the process-wide state that screens share (context, the server's tab
 * config, the current activity) and starts the SDKs the app uses at launch.
 */
public class CommonApp extends Application {

    /**
     * Set in onCreate, so both are null until the Application has been created.
     */
    public static CommonApp instance;
    public static Context appContext;

    /** The server's bottom-tab config (home, live, game, my, activity), kept in MMKV between launches. */
    public static List<TabBean> tabInfos = new ArrayList<>();
    /** Parameters the app was installed or opened with; non-empty ones are handed to the main screen. */
    public static Map<String, String> launchParams = new HashMap<>();

    public static int mineTabIndex;
    public static int gameTabIndex;
    public static boolean isExiting;
    public static boolean restartPending;
    public static boolean backToMain;
    public static boolean loginActive;
    public static int customChipMoney;
    /** The lottery game types (config/cp/listNew), filled when the casino page loads them. */
    public static List<GameTypeBean> gameTypeList = new ArrayList<>();
    /** The activity on top, updated as activities resume. */
    public static WeakReference<Activity> activityRef = new WeakReference<>(null);

    /**
     * One window for the whole process, so every activity shows and hides the same view through
     * windowManager().
     */
    private final LiveFloatWindow floatWindow = new LiveFloatWindow();

    public LiveFloatWindow windowManager() {
        return floatWindow;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Must run before the decodeString below and before withLanguage reads "language"; MMKV
        // cannot be read before it is initialized.
        MMKV.initialize(this);
        String tabs = MMKV.defaultMMKV().decodeString("tabInfos");
        // A missing or empty saved value keeps the empty list, so tabInfos is never left unset on
        // a first launch.
        if (!TextUtils.isEmpty(tabs)) {
            tabInfos = GsonHolder.gson.fromJson(tabs, new TypeToken<List<TabBean>>() {}.getType());
        }
        // Registered before any activity starts, so activityRef follows the very first resume.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        BigImageViewer.initialize(GlideImageLoader.with(this));
        // The base URL and client are set before any screen makes a request.
        NetConfig.INSTANCE.initialize(ApiConfig.getBaseUrl(), HttpClientInitializer.INSTANCE);
        // The tracking SDK and the install-referrer lookup both run only when this flag is on.
        if (AppFlags.trackingEnabled) {
            AdjustConfig config = new AdjustConfig(this, (String) UserConfig.getDefaultTokens().get("token_key"),
                    AdjustConfig.ENVIRONMENT_PRODUCTION);
            config.setOnAttributionChangedListener(new CallbackDispatcher(this, 0));
            Adjust.onCreate(config);
            InstallReferrerHelper.requestInstallReferrer(this);
        }
    }

    /**
     * The screen's context with the language chosen in MultiLanguageActivity (MultiClickListener 7 keeps
     * "zh", "vi", "th" or "en" as "language" in MMKV) as its locale; the context as it is before any choice.
     */
    public static Context withLanguage(Context base) {
        String language = MMKV.defaultMMKV().decodeString("language");
        if (TextUtils.isEmpty(language)) return base;
        // Works on a copy, so the base context's own configuration stays as it was.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        // For example, "vi" gives Locale("vi"); every other field of the configuration is kept.
        config.setLocale(new Locale(language));
        return base.createConfigurationContext(config);
    }

    /** Keeps {@link #activityRef} on the resumed activity. */
    static final class ActivityTracker implements ActivityLifecycleCallbacks {
        /**
         * Only resume replaces the reference. After a pause or destroy it still points at the last
         * resumed activity until that activity is collected.
         */
        @Override public void onActivityResumed(Activity activity) { activityRef = new WeakReference<>(activity); }
        @Override public void onActivityCreated(Activity activity, Bundle state) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
