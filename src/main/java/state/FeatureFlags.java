package state;

/**
 * Feature switches of the Google Play build. With full features off, the home game row and the
 * live column tabs are hidden.
 */
public final class FeatureFlags {

    /**
     * This is on by default and mutable, so it must be set before screens read it.
     */
    public static boolean fullFeaturesEnabled = true;

    private FeatureFlags() {
    }
}
