// Stand-in for the XPopup library: only the members this app calls.
package com.lxj.xpopup.enums;

/** Where a popup is in its show/dismiss cycle. */
public enum PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing
}
