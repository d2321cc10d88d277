// Stand-in for the XPopup library: only the members this app calls (public names and the R8 names it uses).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/** Drop-down popup: full-width content along the top of the window over a shadow. */
public class PartShadowPopupView extends BasePopupView {

    private final FrameLayout container;

    public PartShadowPopupView(Context context) {
        super(context);
        container = new FrameLayout(context);
        // Pinned to the window top. XPopup places it next to the view it is attached to.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected FrameLayout getPopupContentView() {
        return container;
    }
}
