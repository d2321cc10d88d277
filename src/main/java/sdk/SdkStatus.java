package sdk;

/** Whether the social SDK (and its automatic event logging) runs; it is not part of this build. */
public final class SdkStatus {

    private SdkStatus() {
    }

    public static boolean isEnabled() {
        // This is a constant false, so the callers' SDK branches never run.
        return false;
    }

    public static boolean isAutoLogEnabled() {
        return false;
    }
}
