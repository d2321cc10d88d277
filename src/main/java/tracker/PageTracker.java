/*
 * Records the simple class name of the last resumed activity and the wall-clock time in
 * milliseconds. Each onResume call overwrites both fields and logs the name.
 */
package tracker;

import android.app.Activity;
import android.util.Log;

/**
 * Remembers which screen was last shown, and when.
 */
public final class PageTracker {

    public static String currentPage;
    public static long resumedAt;

    private PageTracker() {
    }

    /**
     * Has to be called from each activity's onResume for the fields to follow the screen shown
     * now.
     */
    public static void onResume(Activity activity) {
        currentPage = activity.getClass().getSimpleName();
        resumedAt = System.currentTimeMillis();
        Log.d("PageTracker", "page: " + currentPage);
    }
}
