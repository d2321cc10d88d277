package helper;

/** State of the app-update dialog. */
public final class UpdateManager {

    /**
     * Holds only static state; not instantiable.
     */
    private UpdateManager() {
    }

    /** The update dialog is on screen; queued dialogs wait until it closes. */
    public static boolean isShowing;
}
