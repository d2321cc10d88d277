package navigation;

/** Navigation state shared between screens. */
public final class NavigationFlags {
    /** Set just before the app opens one of its own screens, so that leaving is not taken as going to the background. */
    public static boolean isInternalJump;

    private NavigationFlags() {
    }
}
