/*
 * Holds two parallel lists, pages and titles. addFragment fills both at once, so index i of each
 * refers to the same tab, and the pager reads both by position.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed pages with titles for a ViewPager under a tab strip; pages are added with addFragment.
 */
public class TabPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    public final List<T> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(@NonNull FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(T fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        // Tells the attached pager that the count grew, so a tab added after setup still appears.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only when its manager holds no fragment for it.
        // The stored instance is handed back and then kept by the manager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
