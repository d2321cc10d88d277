package state;

/**
 * Flags of the app update check on the main screen.
 */
public final class GlobalState {

    /** The update check is over (no update, skipped, or handled). */
    public static boolean isUpdateEnd;
    /** An update download is running and the user waits for it. */
    public static boolean isWait;

    /**
     * Both flags start false and last only for the process.
     */
    private GlobalState() {
    }
}
