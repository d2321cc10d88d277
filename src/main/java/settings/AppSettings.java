package settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Identifiers that app events are recorded with: the device's ANDROID_ID and the package of the
 * store that installed the app.
 */
public final class AppSettings {

    /** The settings last read through {@link AppSettingsFactory#forContext}; null before that. */
    public static AppSettings sharedInstance;

    public final String androidId;
    public final String installerPackage;

    private AppSettings(String androidId, String installerPackage) {
        this.androidId = androidId;
        this.installerPackage = installerPackage;
    }

    public static final class AppSettingsFactory {
        private AppSettingsFactory() {
        }

        /** Reads the identifiers for this app; null without a context. */
        @SuppressLint("HardwareIds")
        @SuppressWarnings("deprecation")
        public static synchronized AppSettings forContext(Context context) {
            // A null context returns null and leaves sharedInstance as it was.
            if (context == null) return null;
            // ANDROID_ID can come back null.
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String installer;
            try {
                // This throws IllegalArgumentException for an unknown package, and gives null for
                // apps not installed from a store.
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            } catch (IllegalArgumentException e) {
                installer = null;
            }
            // Each call replaces sharedInstance; the synchronized method keeps concurrent calls
            // from interleaving.
            sharedInstance = new AppSettings(androidId, installer);
            return sharedInstance;
        }
    }
}
