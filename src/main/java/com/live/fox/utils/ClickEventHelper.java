/*
 * Checks and closes the soft keyboard. Visibility comes from the IME inset of the activity's decor
 * view, and closing goes through InputMethodManager with a view's window token. canHandle and
 * handle form a check-then-act pair for touch handlers.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Soft keyboard checks used by click and touch handlers.
 */
public final class ClickEventHelper {

    /** Marker for click handlers that may close the soft keyboard. */
    public interface ClickEventListener {
    }

    private ClickEventHelper() {
    }

    public static boolean isSoftInputVisible(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decor);
        // Root insets are null before the decor view is attached, and that case reads as a hidden
        // keyboard.
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Any view in the window carries the window token, so the decor view stands in when
        // nothing has focus.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        hideSoftInput(view);
    }

    /** Closes the soft keyboard from the clicked view's window. */
    public static void onViewClicked(View view) {
        hideSoftInput(view);
    }

    public static boolean canHandle(Activity activity) {
        return isSoftInputVisible(activity);
    }

    public static void handle(Activity activity) {
        hideSoftInput(activity);
    }

    private static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
