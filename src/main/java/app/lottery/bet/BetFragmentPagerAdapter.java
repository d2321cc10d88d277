package app.lottery.bet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z_2;

import java.util.ArrayList;

/**
 * Serves a fixed fragment list; n returns the page fragment and c the page count.
 */
public final class BetFragmentPagerAdapter extends z_2 {
    public final ArrayList<Fragment> fragments;

    public BetFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        // Passes 0 as the second argument to the superclass constructor.
        super(fragmentManager, 0);
        this.fragments = fragments;
    }

    @Override
    public final Fragment n(int position) {
        return fragments.get(position);
    }

    @Override
    public final int c() {
        return fragments.size();
    }
}
