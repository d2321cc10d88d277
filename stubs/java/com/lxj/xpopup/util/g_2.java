// Stand-in for the XPopup library (R8 name of util.XPopupUtils): only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;

/** Small view helpers of the popups. */
public final class g_2 {

    private g_2() {
    }

    /** An input underline: a drawable [width] wide whose bottom 1 dp is drawn in [color]. */
    public static BitmapDrawable b(Context context, int width, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        int height = Math.max(1, Math.round(4 * density));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(bitmap).drawRect(0, height - Math.max(1, Math.round(density)), bitmap.getWidth(), height, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setGravity(Gravity.BOTTOM);
        return drawable;
    }

    /** Shows or hides (GONE) the view. */
    public static void m(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
