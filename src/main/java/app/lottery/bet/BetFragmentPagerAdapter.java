package app.lottery.bet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Serves a fixed fragment list; getItem returns the page fragment and getCount the page count.
 */
public final class BetFragmentPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments;

    public BetFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        // Passes 0 as the second argument to the superclass constructor.
        super(fragmentManager, 0);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
