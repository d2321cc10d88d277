package app.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages of the home screen. The owner fills {@link #fragments}, {@link #titles} and
 * {@link #fragmentIds} (class name to id) in place and then calls {@link #h()}.
 */
public class HomePagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    public final ArrayList<T> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final HashMap<String, Integer> fragmentIds = new HashMap<>();

    public HomePagerAdapter(@NonNull FragmentManager manager) {
        // Only the visible page reaches RESUMED; the other pages stop at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment; the pager asks for it only when no fragment with that item
        // id is attached.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles may be shorter than fragments; the extra pages have no title.
        return position < titles.size() ? titles.get(position) : null;
    }

    /** Pages are told apart by their fragment, so a replaced page gets a new fragment. */
    @Override
    public long getItemId(int position) {
        Integer id = fragmentIds.get(fragments.get(position).getClass().getName());
        // Classes missing from fragmentIds use their position as their id.
        return id == null ? position : id;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments no longer in the list get POSITION_NONE, so the pager drops them after h().
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    /** The page lists changed. */
    public void h() {
        notifyDataSetChanged();
    }
}
