package config;

import appconfig.BuildConfig;

/** Build flavour switches. */
public final class AppFlags {

    /**
     * Holds only constants, so it is never instantiated.
     */
    private AppFlags() {
    }

    /** Client channel id, sent as "os". */
    public static final int channelId = 1;

    /**
     * These are compile-time constants, so code guarded by them is fixed when the app is built.
     */
    public static final boolean isDebug = false;
    public static final boolean isTest = false;

    /** Google Play build (Adjust attribution, install-referrer report, locked features). */
    public static final boolean isForGooglePlay = false;
    /**
     * Alias of isForGooglePlay; the two always hold the same value.
     */
    public static final boolean isGooglePlay = isForGooglePlay;

    /** Attribution SDKs report installs and events. */
    public static final boolean trackingEnabled = false;

    /** Game build: requests send P-G "G". */
    public static final boolean flag = BuildConfig.IS_GAME;

    /** TEST-FLAG header of uploads. */
    public static final boolean testFlag = BuildConfig.IS_OFFICIAL;

    /** Login and register need the user agreement ticked. */
    public static final boolean agreementRequired = true;

    /** The server's "show" switch (config-client/base/show) is loaded at start. */
    public static final boolean baseConfigEnabled = true;

    /** Users not yet unlocked (showLock) do not see the game hall. */
    public static final boolean freeUserMode = false;

    /** The rank screen hides its hall group for locked users. */
    public static final boolean hallTabEnabled = false;

    /** The main screen offers "go live". */
    public static final boolean showAnchor = true;

    /** Anchor build: a certified anchor goes straight into the broadcast. */
    public static final boolean IsAnchorClient = true;
}
