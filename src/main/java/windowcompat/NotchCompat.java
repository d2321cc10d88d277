package windowcompat;

import android.os.Build;
import android.view.WindowManager;

public final class NotchCompat {

    private NotchCompat() {
    }

    /** Lets the window extend into the display cutout on the short edges (Android 9+). */
    public static void fitNotch(WindowManager.LayoutParams lp) {
        // The cutout mode field exists only from API 28; on older versions lp is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
