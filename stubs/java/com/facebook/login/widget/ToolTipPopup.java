// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.login.widget;

import android.widget.PopupWindow;

/** Tool-tip bubble of the login button. */
public class ToolTipPopup {

    private PopupWindow popupWindow;

    /** Closes the bubble. */
    public void a() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
