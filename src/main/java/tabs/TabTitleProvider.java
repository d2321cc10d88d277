/*
 * Gives each tab that TabLayoutMediator creates the title at the same index in a fixed list.
 */
package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Names each tab of a TabLayoutMediator from a fixed title list.
 */
public final class TabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {

    private final List<String> titles;

    public TabTitleProvider(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The position has to be below titles.size(), or get throws. With titles ["A","B"], tab 1
        // shows "B".
        tab.setText(titles.get(position));
    }
}
