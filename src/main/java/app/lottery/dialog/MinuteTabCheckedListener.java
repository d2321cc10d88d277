/*
 * Swaps the bet-item grid when a tab radio button is checked. It clears the adapter's list in
 * place, looks up the tab by index and stamps each of its items with that tab's title. It then
 * refills the list and resizes the grid to the tab's span count before a full redraw.
 */
package app.lottery.dialog;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.dialog.lottery.MinuteGameDialogFragment;

public final class MinuteTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final MinuteGameDialogFragment fragment;

    public final GridLayoutManager layoutManager;

    public MinuteTabCheckedListener(MinuteGameDialogFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MinuteGameDialogFragment fragment = this.fragment;

        fragment.betItemAdapter.getData().clear();

        // The checked button's tag must hold an integer string; a tag of "2" selects
        // tabList.get(2), and a non-numeric tag throws NumberFormatException.
        int index = Integer.parseInt(group.findViewById(checkedId).getTag().toString());
        fragment.currentTab = fragment.tabList.get(index);

        for (MinuteTabItem item : fragment.currentTab.getBetItems()) {
            item.setType_text_show(fragment.currentTab.getTabTitle());
        }

        fragment.betItemAdapter.getData().addAll(fragment.currentTab.getBetItems());
        int group_num = fragment.currentTab.getSpanCount();
        layoutManager.setSpanCount(group_num);
        fragment.betItemAdapter.notifyDataSetChanged();
    }
}
