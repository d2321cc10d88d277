package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener whose subclasses only handle the selection; unselect and reselect do nothing.
 */
public abstract class OnTabSelectedAdapter implements TabLayout.OnTabSelectedListener {

    /**
     * Empty by default so a subclass overrides only the callbacks it needs.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
