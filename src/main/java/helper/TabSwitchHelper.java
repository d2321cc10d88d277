package helper;

import userdata.UserStore;

/** Runs before the main screen switches tabs. */
public final class TabSwitchHelper {

    private TabSwitchHelper() {
    }

    /** Loads the stored user so the login check of the new tab sees it. */
    public static void onTabChanged() {
        // The returned user is discarded; only loading it matters here.
        UserStore.getUser();
    }
}
