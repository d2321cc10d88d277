/*
 * Rebuilds the bet grid when a tab radio button is picked. The checked button's tag is parsed as
 * an index into the fragment's tabs, and that tab becomes currentTab. Its bet items are labelled
 * with the tab title and loaded into betAdapter. The grid's span count and the adapter callback's
 * spacing are then set from the tab, and the grid is fully refreshed.
 */
package app.lottery.dialog;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.adapter.FMinuteAdapter;
import com.live.fox.ui.dialog.lottery.FishShrimpCrabDialogFragment;

public final class BetTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final GridLayoutManager layoutManager;
    public final FishShrimpCrabDialogFragment dialog;
    public final FMinuteAdapter.MinuteAdapterCallback adapter;

    public BetTabCheckListener(FishShrimpCrabDialogFragment parent, GridLayoutManager layoutManager, FMinuteAdapter.MinuteAdapterCallback adapter) {
        dialog = parent;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        FishShrimpCrabDialogFragment fragment = dialog;
        // The old tab's items are cleared first, so only the new tab's items remain in the grid.
        fragment.betAdapter.getData().clear();
        // The tag must be a decimal index within tabs. A non-numeric tag throws
        // NumberFormatException, and an index outside tabs throws from get.
        int index = Integer.parseInt(group.findViewById(checkedId).getTag().toString());
        fragment.currentTab = fragment.tabs.get(index);
        for (MinuteTabItem item : fragment.currentTab.getBetItems()) {
            item.setType_text_show(fragment.currentTab.getTabTitle());
        }
        fragment.betAdapter.getData().addAll(fragment.currentTab.getBetItems());
        layoutManager.setSpanCount(fragment.currentTab.getSpanCount());
        adapter.space = fragment.currentTab.getSpace();
        fragment.betAdapter.selectedTab = index;
        // A full refresh is needed because the whole list was replaced, not single rows.
        fragment.betAdapter.notifyDataSetChanged();
    }
}
