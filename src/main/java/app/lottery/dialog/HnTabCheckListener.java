/*
 * Handles two radio groups of an HNDialogFragment, picked by kind. Kind 0 applies a preset (all,
 * high, low, odd, even) to the check flags of the first bet tab's numbers, stores the preset in
 * selectedTag, and reloads hnAdapter. These are the same flags that BetItemCheckListener toggles
 * row by row. Any other kind handles the multiple selector. It stores the checked button's child
 * index and label value in static BetSelectionManager fields and copies the button's tag into the
 * first item of the first three bet tabs.
 */
package app.lottery.dialog;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.ui.svga.BetSelectionManager;

import java.util.List;

public final class HnTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final HNDialogFragment dialog;
    public final int kind;

    public HnTabCheckListener(HNDialogFragment parent, int kind) {
        dialog = parent;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0: {
                HNDialogFragment fragment = dialog;
                // Cleared before the button lookup and refilled only when the checked button is
                // found.
                fragment.hnAdapter.getData().clear();
                RadioButton radioButton = group.findViewById(checkedId);
                if (radioButton != null) {
                    if (1 == fragment.lotteryType) {
                        radioButton.setBackgroundResource(R.drawable.hn_tab_selector);
                    } else {
                        radioButton.setBackgroundResource(R.drawable.hn_tab_selectorb);
                    }
                    // The tag is the preset index 0 to 4. Any other value leaves the check flags
                    // unchanged but still reloads the list.
                    int checkedPosition = Integer.parseInt(radioButton.getTag().toString());
                    fragment.selectedTag = checkedPosition;
                    List<MinuteTabItem> nums = fragment.betTabs.get(0).getBetItems();
                    switch (checkedPosition) {
                        case 0:
                            for (int j = 0; j < nums.size(); j++) {
                                nums.get(j).check = true;
                            }
                            break;
                        case 1:
                            //大
                            for (int j = 0; j < nums.size(); j++) {
                                // The choice is by position: with ten items, high marks indexes 5
                                // to 9 and clears 0 to 4. Low below is the reverse.
                                nums.get(j).check = j > 4;
                            }
                            break;
                        case 2:
                            //小
                            for (int j = 0; j < nums.size(); j++) {
                                nums.get(j).check = j < 5;
                            }
                            break;
                        case 3:
                            //单
                            for (int j = 0; j < nums.size(); j++) {
                                // Odd leaves indexes 1, 3, 5 and so on set, with every even index
                                // cleared. Even below keeps 0, 2, 4 and so on instead.
                                nums.get(j).check = j % 2 == 1;
                            }
                            for (int j = 0; j < nums.size(); j += 2) {
                                nums.get(j).check = false;
                            }
                            break;
                        case 4:
                            //双
                            for (int j = 0; j < nums.size(); j++) {
                                nums.get(j).check = j % 2 == 0;
                            }
                            for (int j = 1; j < nums.size(); j += 2) {
                                nums.get(j).check = false;
                            }
                            break;
                        default:
                            break;
                    }
                    // The adapter receives the same item objects whose flags were just set, then
                    // is fully refreshed.
                    fragment.hnAdapter.getData().addAll(nums);
                    fragment.hnAdapter.lotteryType = fragment.lotteryType;
                    fragment.hnAdapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // Scans the group's direct children for the checked one, and its child index
                // becomes selectionCount. Buttons nested deeper are not matched here.
                for (int index = 0; index < group.getChildCount(); index++) {
                    if (group.getChildAt(index).getId() == checkedId) {
                        RadioButton rb = (RadioButton) group.getChildAt(index);
                        BetSelectionManager.selectionCount = index;
                        // Every "X" is stripped from the label before parsing, so "5X" gives 5. A
                        // label with any other non-digit text throws NumberFormatException.
                        BetSelectionManager.defaultMultiple = Integer.parseInt(rb.getText().toString().replace("X", ""));
                        break;
                    }
                }
                // checkedId must resolve to a button in this group, since the result is used
                // without a null check.
                RadioButton radioButton = group.findViewById(checkedId);
                if (1 == dialog.lotteryType) {
                    radioButton.setBackgroundResource(R.drawable.rb_ratio_check_selector);
                } else {
                    radioButton.setBackgroundResource(R.drawable.rb_ratio_check_selectorb);
                }
                // An empty tag leaves the multiples unchanged. A non-empty tag must be numeric. It
                // is written to the first item of tabs 0, 1 and 2, so betTabs needs at least three
                // tabs with at least one item each.
                String mutiple = group.findViewById(checkedId).getTag().toString();
                if (!TextUtils.isEmpty(mutiple)) {
                    dialog.betTabs.get(0).getBetItems().get(0).mutiple = Integer.parseInt(mutiple);
                    dialog.betTabs.get(1).getBetItems().get(0).mutiple = Integer.parseInt(mutiple);
                    dialog.betTabs.get(2).getBetItems().get(0).mutiple = Integer.parseInt(mutiple);
                }
            }
        }
    }
}
