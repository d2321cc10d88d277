/*
 * Reloads the audience dialog's list each time a tab is selected.
 */
package com.live.fox.ui.dialog;

import com.google.android.material.tabs.TabLayout;

import tabs.OnTabSelectedAdapter;

public final class TabSelectedListener extends OnTabSelectedAdapter {

    public final AudienceDialog dialog;

    public TabSelectedListener(AudienceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The position is stored on the dialog before loadList runs; keep this order if loadList
        // reads tabIndex.
        dialog.tabIndex = tab.getPosition();
        dialog.loadList();
    }

}
