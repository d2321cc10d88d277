/*
 * Turns the column list from the tag configuration request into the tabs and pages of
 * LiveTabsFragment. A received list is cached as JSON in the "livecolumn" preferences, while a
 * missing one falls back to ApiConfig's default columns. Each column becomes a tab tagged with its
 * LiveColumn, a LiveColumnPagerAdapter builds the pages, and the second tab is preselected when
 * there is one.
 */
package app.ui.events;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LiveColumn;
import com.live.fox.utils.SpUtils;

import app.support.ApiConfig;
import pager.LiveColumnPagerAdapter;

import java.util.List;

public final class LiveColumnCallback extends JsonCallback<List<LiveColumn>> {
    public final LiveTabsFragment fragment;

    public LiveColumnCallback(LiveTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String msg, @Nullable List<LiveColumn> list) {
        // The reply can arrive after the fragment is detached, when getChildFragmentManager
        // throws, so all view work is skipped then.
        if (fragment.isAdded()) {
            if (list == null) {
                list = ApiConfig.getDefaultColumns();
            } else {
                // Only server data is cached; the defaults are never written back.
                SpUtils.getInstance("livecolumn").put("data", new Gson().toJson(list));
            }
            for (int i = 0; i < list.size(); i++) {
                LiveColumn item = list.get(i);
                TabLayout.Tab tab = fragment.tabLayout.newTab();
                tab.setText(item.getName());
                tab.setTag(item);
                fragment.tabLayout.addTab(tab);
            }
            fragment.tabLayout.setupWithViewPager(fragment.viewPager);
            LiveColumnPagerAdapter adapter = new LiveColumnPagerAdapter(fragment.getChildFragmentManager(), list);
            fragment.viewPager.setAdapter(adapter);
            // With two or more tabs index 1 is selected, e.g. 4 columns open on the second; one
            // tab selects index 0, and with none nothing is selected.
            if (fragment.tabLayout.getTabCount() > 1) {
                fragment.tabLayout.selectTab(fragment.tabLayout.getTabAt(1));
            } else if (fragment.tabLayout.getTabCount() > 0) {
                fragment.tabLayout.selectTab(fragment.tabLayout.getTabAt(0));
            }
        }
    }
}
