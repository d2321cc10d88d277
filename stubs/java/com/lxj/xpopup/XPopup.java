// Stand-in for the XPopup library: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** Entry point: XPopup.Builder(context).asCustom(popup).show(). */
public final class XPopup {

    private XPopup() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        /** Returns the popup, ready to show. */
        public BasePopupView asCustom(BasePopupView popupView) {
            // Unlike XPopup, the popup keeps its own PopupInfo instead of getting the builder's.
            return popupView;
        }
    }
}
