/*
 * Sends a login event to the Adjust SDK, and does nothing when AppFlags.trackingEnabled is off.
 * The nested enum holds one AdjustTracker that is created when the enum is initialized.
 */
package app.tracking;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import config.AppFlags;
import app.state.UserConfig;

public final class AdjustTracker {
    public static void trackLoginEvent() {
        if (!AppFlags.trackingEnabled) return;
        // The event token is looked up under the "aj_login" key in the default token map and cast
        // to String, so a non-String entry throws ClassCastException.
        String token = (String) UserConfig.getDefaultTokens().get("aj_login");
        AdjustEvent adjustEvent = new AdjustEvent(token);
        Adjust.trackEvent(adjustEvent);
    }

    public enum TrackerSingleton {
        SINGLETON;

        private final AdjustTracker instance;

        TrackerSingleton() {
            instance = new AdjustTracker();
        }

        public static AdjustTracker getInstance(TrackerSingleton singleton) {
            return singleton.instance;
        }
    }
}
