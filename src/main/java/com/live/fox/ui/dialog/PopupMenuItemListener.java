/*
 * Dispatches popup-menu clicks to a ProfileFragment2 owner. menuId 0 maps item ids 1 to 4 to the
 * owner's options, and any other menuId maps ids 1 and 2 to setMode. Each click is consumed by
 * returning true.
 */
package com.live.fox.ui.dialog;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final int menuId;
    public final ProfileFragment2 owner;

    public PopupMenuItemListener(ProfileFragment2 fragment2, int i) {
        this.menuId = i;
        this.owner = fragment2;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (this.menuId) {
            case 0:
                if (item.getItemId() == 1) {
                    owner.showFirstOption();
                } else if (item.getItemId() == 2) {
                    owner.showSecondOption();
                } else if (item.getItemId() == 3) {
                    // The badge is made visible only when the user's badge list is null or lacks
                    // 5; e.g. a list of [2, 5] gives false and [2] gives true.
                    owner.setBadgeVisible(owner.user.getBadgeList() == null || !owner.user.getBadgeList().contains(5));
                } else if (item.getItemId() == 4) {
                    owner.showFourthOption();
                }
                return true;
            // Covers every menuId other than 0.
            default:
                if (item.getItemId() == 1) {
                    owner.setMode(1);
                } else if (item.getItemId() == 2) {
                    owner.setMode(2);
                } else if (item.getItemId() == 3) {
                }
                return true;
        }
    }
}
