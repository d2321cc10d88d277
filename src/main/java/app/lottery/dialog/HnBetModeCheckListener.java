/*
 * Handles three radio groups of an HNDialogFragment, picked by kind. Kind 0 applies a preset (all,
 * high, low, odd, even) to the hncheck flags of the first tab's bet numbers and reloads
 * hnAdapters. Kind 1 fills numberInput with as many random numbers as the checked button's tag
 * says. Any other kind stores the chosen play mode and shows one of three mode views. Each branch
 * restyles the checked button with a drawable chosen by whether lotteryType is 1.
 */
package app.lottery.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.utils.RandomUtils;

import java.util.ArrayList;
import java.util.List;

public final class HnBetModeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final HNDialogFragment dialog;
    public final int kind;

    public HnBetModeCheckListener(HNDialogFragment parent, int kind) {
        dialog = parent;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0: {
                HNDialogFragment fragment = dialog;
                // The list is cleared up front and refilled only when the checked button is found.
                fragment.hnAdapters.getData().clear();
                RadioButton radioButton = group.findViewById(checkedId);
                if (radioButton != null) {
                    if (1 == fragment.lotteryType) {
                        radioButton.setBackgroundResource(R.drawable.hn_tab_selector);
                    } else {
                        radioButton.setBackgroundResource(R.drawable.hn_tab_selectorb);
                    }
                    // The tag is the preset index 0 to 4. Any other value leaves the hncheck flags
                    // as they were but still reloads the items.
                    int checkedPosition = Integer.parseInt(group.findViewById(checkedId).getTag().toString());
                    List<MinuteTabItem> nums = fragment.betTabs.get(0).getBetItems();
                    switch (checkedPosition) {
                        case 0:
                            for (int j = 0; j < nums.size(); j++) {
                                nums.get(j).hncheck = true;
                            }
                            break;
                        case 1:
                            //大
                            for (int j = 0; j < nums.size(); j++) {
                                // The choice is by list position, not by item value. High sets
                                // indexes above 4, so with ten items indexes 5 to 9 are set and 0
                                // to 4 are cleared. Low below is the reverse.
                                nums.get(j).hncheck = j > 4;
                            }
                            break;
                        case 2:
                            //小
                            for (int j = 0; j < nums.size(); j++) {
                                nums.get(j).hncheck = j < 5;
                            }
                            break;
                        case 3:
                            //单
                            for (int j = 0; j < nums.size(); j++) {
                                // Odd leaves odd indexes set and every even index cleared. With
                                // ten items, indexes 1, 3, 5, 7 and 9 stay marked.
                                nums.get(j).hncheck = j % 2 == 1;
                            }
                            for (int j = 0; j < nums.size(); j += 2) {
                                nums.get(j).hncheck = false;
                            }
                            break;
                        case 4:
                            //双
                            for (int j = 0; j < nums.size(); j++) {
                                // Even is the mirror case. With ten items, indexes 0, 2, 4, 6 and
                                // 8 stay marked.
                                nums.get(j).hncheck = j % 2 == 0;
                            }
                            for (int j = 1; j < nums.size(); j += 2) {
                                nums.get(j).hncheck = false;
                            }
                            break;
                        default:
                            break;
                    }
                    // The same item objects whose flags were just changed are added back, so the
                    // reload shows the new marks. lotteryType is passed along before the full
                    // refresh.
                    fragment.hnAdapters.getData().addAll(fragment.betTabs.get(0).getBetItems());
                    fragment.hnAdapters.lotteryType = fragment.lotteryType;
                    fragment.hnAdapters.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                RadioButton radioButton = group.findViewById(checkedId);
                if (radioButton != null) {
                    if (1 == dialog.lotteryType) {
                        radioButton.setBackgroundResource(R.drawable.rb_ratio_check_selector);
                    } else {
                        radioButton.setBackgroundResource(R.drawable.rb_ratio_check_selectorb);
                    }
                    // The tag is the count of random numbers, and each one is followed by a comma.
                    // Tag 3 might give "12,7,88," and tag 0 gives an empty field.
                    int checkedPosition = Integer.parseInt(group.findViewById(checkedId).getTag().toString());
                    StringBuilder sb = new StringBuilder();
                    ArrayList<Integer> randoms = new ArrayList<>();
                    for (int j = 0; j < checkedPosition; j++) {
                        Integer value = RandomUtils.randomInt(0, 99);
                        randoms.add(value);
                    }
                    for (Integer value : randoms) {
                        sb.append(value);
                        sb.append(",");
                    }
                    dialog.numberInput.setText(sb.toString());
                }
                return;
            }
            default: {
                HNDialogFragment fragment = dialog;
                RadioButton radioButton = group.findViewById(checkedId);
                if (radioButton != null) {
                    if (1 == fragment.lotteryType) {
                        radioButton.setBackgroundResource(R.drawable.arb_tab_selector);
                    } else {
                        radioButton.setBackgroundResource(R.drawable.arb_tab_selectorb);
                    }
                    int checkedPosition = Integer.parseInt(group.findViewById(checkedId).getTag().toString());
                    fragment.selectedTag = checkedPosition;
                    // betMode packs both values as lotteryType * 10 + position, so lotteryType 2
                    // with position 1 gives 21. It is static, so every HNDialogFragment instance
                    // shares it.
                    HNDialogFragment.betMode = fragment.lotteryType * 10 + checkedPosition;
                    // Exactly one of the three mode views is visible afterwards. Positions other
                    // than 1 and 2 all show modeOtherView.
                    if (1 == checkedPosition) {
                        fragment.modeOneView.setVisibility(View.VISIBLE);
                        fragment.modeTwoView.setVisibility(View.GONE);
                        fragment.modeOtherView.setVisibility(View.GONE);
                    } else if (2 == checkedPosition) {
                        fragment.modeOneView.setVisibility(View.GONE);
                        fragment.modeTwoView.setVisibility(View.VISIBLE);
                        fragment.modeOtherView.setVisibility(View.GONE);
                    } else {
                        fragment.modeOneView.setVisibility(View.GONE);
                        fragment.modeTwoView.setVisibility(View.GONE);
                        fragment.modeOtherView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
