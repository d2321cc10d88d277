package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static final class DrawableHelper {
        private DrawableHelper() {
        }

        /** The drawable (or colour, as a ColorDrawable) with this resource id. */
        public static Drawable getDrawable(Context context, int drawableRes) {
            // Same lookup as ColorUtil's drawable helpers; an unknown id throws
            // Resources.NotFoundException.
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }
}
