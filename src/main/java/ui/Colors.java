package ui;

import android.graphics.Color;

/**
 * Accent colour of the input popups (focused underline and cursor).
 */
public final class Colors {

    /**
     * Not final, so it can be changed at run time.
     */
    public static int primaryColor = Color.parseColor("#121212");

    private Colors() {
    }
}
