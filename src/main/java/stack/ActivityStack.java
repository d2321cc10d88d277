package stack;

import android.app.Activity;

import com.live.fox.utils.ActivityUtils;

public final class ActivityStack {

    private ActivityStack() {
    }

    /** The activity the user sees now, or null. */
    public static Activity getTopActivity() {
        // The tracking itself lives in ActivityUtils.
        return ActivityUtils.getTopActivity();
    }
}
