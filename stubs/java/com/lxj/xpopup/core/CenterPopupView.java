// Stand-in for the XPopup library: only the members this app calls (public names and the R8 names it uses).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/** Popup whose content sits in the middle of the window, at most getMaxWidth wide. */
public class CenterPopupView extends BasePopupView {

    /** Content container (centerPopupContainer). */
    public final FrameLayout t;

    public CenterPopupView(Context context) {
        super(context);
        t = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxWidth();
                int size = MeasureSpec.getSize(widthMeasureSpec);
                if (max > 0 && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || size > max)) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        addView(t, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected FrameLayout getPopupContentView() {
        return t;
    }

    /** 72 % of the window width. */
    public int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.72f);
    }
}
