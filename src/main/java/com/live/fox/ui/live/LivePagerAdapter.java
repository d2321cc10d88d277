/*
 * Feeds a two-page pager from the host's fragments: position 0 gets firstPage, and any other
 * position gets secondPage.
 */
package com.live.fox.ui.live;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class LivePagerAdapter extends FragmentPagerAdapter {
    public final LivePagerHost owner;

    public LivePagerAdapter(LivePagerHost owner, FragmentManager fm) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, so pages that are off screen are resumed
        // too.
        super(fm, 0);
        this.owner = owner;
    }

    @Override
    public final Fragment getItem(int position) {
        if (position == 0) {
            return owner.firstPage;
        } else {
            return owner.secondPage;
        }
    }

    @Override
    public final int getCount() {
        return 2;
    }
}
