/*
 * Supplies a ViewPager with one empty page per noble level tab and labels each page from a title
 * array given at construction; the page count is read live from the owning activity's tab list.
 */
package com.live.fox.ui.mine.activity.noble;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class NobleTabPagerAdapter extends FragmentStatePagerAdapter {
    public final NobleActivity.PagerOwner owner;
    public final String[] titles;

    public NobleTabPagerAdapter(NobleActivity.PagerOwner owner, FragmentManager fm, String[] t) {
        super(fm);
        this.owner = owner;
        this.titles = t;
    }

    @Override
    public final int getCount() {
        // The count follows the activity's tab list, not titles, so titles needs at least that
        // many entries or getPageTitle will throw.
        return owner.outer.tabs.size();
    }

    /** The level pages carry no content of their own; the activity shows the level's privileges. */
    @Override
    public final Fragment getItem(int position) {
        return new Fragment();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
