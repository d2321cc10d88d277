// Stand-in for the XPopup library: only the members this app calls.
package com.lxj.xpopup.core;

/** Options of one popup. */
public class PopupInfo {
    /** The back key dismisses the popup. */
    public Boolean isDismissOnBackPressed = true;
    /** A tap on the shadow outside the content dismisses the popup. */
    public Boolean isDismissOnTouchOutside = true;
    /** Shown as a view in the activity window (this stand-in always does so). */
    public boolean isViewMode = false;
    /** Drops the content on dismiss, so the next show builds it again. */
    public boolean isDestroyOnDismiss = false;
    /** Colour of the shadow behind the content. */
    public int shadowBgColor = 0x6F000000;
}
