package e4;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.ui.AppContextHolder;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** The drawable with this id, or null for a null or zero id. */
    public static Drawable getDrawable(Integer drawableRes) {
        // Zero is never a valid resource id, so it is treated as none.
        if (drawableRes == null || drawableRes == 0) return null;
        return ContextCompat.getDrawable(AppContextHolder.getContext(), drawableRes);
    }
}
