// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.internal;

/** Server-switched SDK features. The stand-in fetches no settings, so every feature is off. */
public final class FeatureManager {

    private FeatureManager() {
    }

    /** SDK features. */
    public enum Feature {
        FensaTix,
        ThreadCheck
    }

    /** Answer of a feature check. */
    public interface a_2 {
        void e(boolean enabled);
    }

    /** Whether {@code feature} is enabled. */
    public static boolean c(Feature feature) {
        return false;
    }
}
