/*
 * Builds and drives the in-room betting sheet of one game. The game and live id travel in the
 * fragment arguments. onViewCreated reads them back, wires the grid and the tab group, then
 * requests the game's plays. buildTabs groups the reply into tabList, and fillTabs turns that into
 * radio buttons; checking a button feeds the chosen tab's options to the grid. Picks live in the
 * shared BetSelectionManager. The bet button checks them and opens the confirm list, whose confirm
 * callback clears every highlight here, and leaving the view empties the shared selection.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.CommonLotteryDialog;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.common.MultiClickListener;
import com.live.fox.common.OneMinuteGameDialog;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.dialog.CpHistoryFragment;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.svga.BetSelectionManager;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.lottery.dialog.MinuteTabCheckedListener;
import app.net2.BaseRequest;
import app.support.ApiConfig;

/**
 * Room betting sheet of the minute lotteries (ssc, pk10, bj28, k3, 11x5, lhc ...): the plays of
 * the game (from /lottery-client/lottery/getLotteryPower) are shown as tabs of bet options; the
 * picks go to BetSelectionManager and are confirmed in ConfirmBetListDialogFragment.
 */
public class MinuteGameDialogFragment extends CommonLotteryDialog<OneMinuteGameDialog> implements View.OnClickListener {

    /** Options of the tab on screen; limit, when set, caps how many may be picked at once. */
    public static final class GameData {
        /**
         * Starts empty and is replaced, not filled, by the tab listener, which points it at the
         * checked tab's own list.
         */
        public List<MinuteTabItem> betItems = new ArrayList<>();
        public Integer limit;
    }

    /**
     * Read from the arguments in onViewCreated; if it is null the dialog dismisses itself before
     * anything else uses it.
     */
    public LiveGame game;
    public String gameName;
    /**
     * Every tab built from the last successful reply, in first-seen order; cleared and refilled on
     * each successful load, and walked by clearPicks.
     */
    public final List<MinuteTabItem> tabList = new ArrayList<>();
    public MinuteTabItem currentTab;
    public final GameData gameData = new GameData();
    public RadioGroup tabGroup;
    public GridLayoutManager layoutManager;
    /**
     * Time in ms of the last bet tap that passed every check, used for the one-second debounce in
     * onClick.
     */
    public long lastBetTime;

    /**
     * Bound to the grid in onViewCreated; its data is the option list of whichever tab is checked.
     */
    public final BaseQuickAdapter<MinuteTabItem, BaseViewHolder> betAdapter = new BetOptionAdapter();
    /** The same adapter, under the name the tab listener uses. */
    public final BaseQuickAdapter<MinuteTabItem, BaseViewHolder> betItemAdapter = betAdapter;

    /** Grid cell of one bet option: title and odds, highlighted while picked. */
    public static class BetOptionAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
        public BetOptionAdapter() {
            super(R.layout.item_minute_bet);
            // Taps on the item_bet cell reach the child-click listener set in onViewCreated, not
            // an item-click listener.
            addChildClickViewIds(R.id.item_bet);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MinuteTabItem item) {
            holder.setText(R.id.tv_bet_title, item.getTitle());
            holder.setText(R.id.tv_bet_odds, String.valueOf(item.getOdds()));
            // The highlight comes only from item.check, so a recycled cell shows the right state
            // once the item is rebound.
            holder.getView(R.id.item_bet).setSelected(item.check);
        }
    }

    /**
     * Registers the dialog in the room's shared lotteryDialogs list as soon as it is created,
     * before it is shown.
     */
    public static MinuteGameDialogFragment newInstance(LiveGame game, long liveId) {
        MinuteGameDialogFragment dialog = new MinuteGameDialogFragment();
        dialog.setArguments(betArguments(game, liveId));
        LiveRoomControlFragment.lotteryDialogs.add(dialog);
        return dialog;
    }

    /**
     * The key written here must match the one onViewCreated reads; liveId rides with the game in
     * one parcelable entity.
     */
    static Bundle betArguments(LiveGame game, long liveId) {
        LotteryBetEntity betEntity = new LotteryBetEntity();
        betEntity.setLiveId(liveId);
        betEntity.setChips(game);
        Bundle args = new Bundle();
        args.putParcelable("lottery bet key", betEntity);
        return args;
    }

    /**
     * Groups the plays of a game into tabs: one tab per play type (lotteryType, as the full bet page
     * pages them), each bet option carrying its id, name, odds and play code.
     */
    public static List<MinuteTabItem> buildTabs(List<GetLotteryPowerBean> powers, int spanCount) {
        // A LinkedHashMap keeps tabs in the order their group first appears. Example: plays with
        // lotteryType A, B, A give two tabs, A with two options and B with one. An empty
        // lotteryType falls back to type, and a null result groups under the empty string. No
        // plays give an empty list.
        LinkedHashMap<String, MinuteTabItem> tabs = new LinkedHashMap<>();
        for (GetLotteryPowerBean bean : powers) {
            String group = TextUtils.isEmpty(bean.getLotteryType()) ? bean.getType() : bean.getLotteryType();
            if (group == null) group = "";
            MinuteTabItem tab = tabs.get(group);
            if (tab == null) {
                tab = new MinuteTabItem();
                tab.setTabTitle(group);
                // The span count and a spacing of 8 are stored on each tab; the caller passes 4,
                // matching the grid's span count.
                tab.setSpanCount(spanCount);
                tab.setSpace(8);
                tab.setBetItems(new ArrayList<>());
                tabs.put(group, tab);
            }
            MinuteTabItem item = new MinuteTabItem();
            // The id is stored as text; onMinuteTabSelected matches removed picks on it.
            item.setId(String.valueOf(bean.getId()));
            item.setTitle(bean.getPlayName());
            item.setOdds(bean.getLines());
            item.setType(bean.getType());
            item.setType_text(bean.getMethod());
            item.setType_text_show(group);
            item.setChineseTitle(bean.getPlayName());
            item.setLotteryType(bean.getLotteryType());
            item.setTabTitle(group);
            tab.getBetItems().add(item);
        }
        return new ArrayList<>(tabs.values());
    }

    /** Adds one radio button per tab (tag = tab index) and checks the first. */
    static void fillTabs(RadioGroup group, List<MinuteTabItem> tabs) {
        // Clears old buttons so a second successful load does not append a duplicate row of tabs.
        group.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            RadioButton button = (RadioButton) LayoutInflater.from(group.getContext())
                    .inflate(R.layout.item_lottery_tab, group, false);
            // Each button needs its own id for RadioGroup to track the checked one; the tag keeps
            // the tab's index into the list.
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(tabs.get(i).getTabTitle());
            group.addView(button);
        }
        // Checking a child inside the RadioGroup fires its checked-change listener, so the first
        // tab's options reach the grid without a user tap. With no tabs nothing is checked and the
        // grid stays empty.
        if (group.getChildCount() > 0) {
            ((RadioButton) group.getChildAt(0)).setChecked(true);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
        // Window setup is left to the presenter held by the base class.
        presenter.initDialogWindow(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_minute_game, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countdownView = view.findViewById(R.id.tvCountDown);
        statusView = view.findViewById(R.id.tvCountDownT);
        goldCoinView = view.findViewById(R.id.tvGoldCoin);
        hintView = view.findViewById(R.id.rtvBet);
        hintView.setOnClickListener(this);
        view.findViewById(R.id.rtvRecharge).setOnClickListener(this);
        view.findViewById(R.id.tvOpen).setOnClickListener(this);
        refreshGoldCoin();

        // Missing arguments or a missing entity leave game null, which ends setup right away.
        betEntity = getArguments() == null ? null : getArguments().getParcelable("lottery bet key");
        game = betEntity == null ? null : betEntity.getChips();
        if (game == null) {
            dismiss();
            return;
        }
        gameName = game.getName();
        // Stored in a static field of MinuteTabItem, so every item shares the title of the game
        // opened last.
        MinuteTabItem.lotteryTitle = game.getChinese();
        ((TextView) view.findViewById(R.id.tvGameTitle)).setText(game.getChinese());
        ImageView icon = view.findViewById(R.id.ivCp);
        // An empty icon URL falls back to the game's bundled drawable.
        if (TextUtils.isEmpty(game.getIcon())) {
            icon.setImageResource(game.resId);
        } else {
            ImageLoader.loadImage(requireContext(), game.getIcon(), icon);
        }

        RecyclerView betList = view.findViewById(R.id.rvBetItems);
        // Four columns, the same span buildTabs writes on each tab.
        layoutManager = new GridLayoutManager(requireContext(), 4);
        betList.setLayoutManager(layoutManager);
        betList.setAdapter(betAdapter);
        betAdapter.setOnItemChildClickListener(new MultiClickListener(this, 3));
        tabGroup = view.findViewById(R.id.rgTabs);
        // Order matters: the listener runs first, then gameData.betItems is taken from currentTab,
        // so it follows the newly checked tab's list.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            new MinuteTabCheckedListener(this, layoutManager).onCheckedChanged(group, checkedId);
            gameData.betItems = currentTab.getBetItems();
        });
        // Tabs appear only after the request returns; until then the grid is empty.
        loadPlays();
        // The countdown starts from the room's remaining time for the three-minute or the
        // one-minute cycle, chosen by the entity's isThreeMinute flag.
        startCountdown(betEntity.isThreeMinute() ? LiveRoomControlFragment.threeMinuteRemaining
                : LiveRoomControlFragment.oneMinuteRemaining);
    }

    private void loadPlays() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("name", gameName);
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/lottery-client/lottery/getLotteryPower", params,
                new JsonCallback<List<GetLotteryPowerBean>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<GetLotteryPowerBean> data) {
                        // The reply can arrive after the dialog is gone; without this, the toast
                        // and tab updates would act on a detached fragment.
                        if (!isAdded()) return;
                        // A non-zero code or null data keeps the previous tabs and shows the
                        // server message.
                        if (code != 0 || data == null) {
                            showToastTip(false, msg);
                            return;
                        }
                        tabList.clear();
                        tabList.addAll(buildTabs(data, 4));
                        fillTabs(tabGroup, tabList);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rtvBet) {
            // Checks run in this order: betting closed, nothing picked, balance, then the
            // debounce. A tap rejected earlier does not move lastBetTime.
            if (checkBettingClosed()) return;
            if (BetSelectionManager.BetSelectionManagerHolder.instance.selectedItems.isEmpty()) {
                showToastTip(false, getString(com.live.bw.R.string.bet_item_less));
                return;
            }
            if (!checkBalance()) return;
            long now = System.currentTimeMillis();
            // Example: a tap passing at 5000 ms sets lastBetTime, one at 5600 ms is dropped (600 <
            // 1000), and one at 6100 ms goes through.
            if (now - lastBetTime < 1000) return;
            lastBetTime = now;
            // A new entity rather than betEntity, so this sheet's own arguments are left as they
            // were.
            LotteryBetEntity entity = new LotteryBetEntity();
            entity.setEnterForm(2);
            entity.setChips(game);
            entity.setTimes(1);
            entity.setLiveId(betEntity.getLiveId());
            ConfirmBetListDialogFragment confirm = ConfirmBetListDialogFragment.newInstance(entity);
            // Once the bet is confirmed, the highlights here are cleared through clearPicks.
            confirm.onConfirmListener = this::clearPicks;
            confirm.show(requireActivity().getSupportFragmentManager(), "ConfirmBetListDialogFragment");
        } else if (id == R.id.rtvRecharge) {
            RechargeNewActivity.start(requireActivity());
        } else if (id == R.id.tvOpen) {
            CpHistoryFragment.newInstance(game.getName(), game.getChinese())
                    .show(requireActivity().getSupportFragmentManager(), CpHistoryFragment.class.getSimpleName());
        }
    }

    /** After a confirmed bet every option is shown unpicked again. */
    public void clearPicks() {
        // Walks every tab, not only the one on screen, so switching tabs later shows no stale
        // highlight; only the visible list needs redrawing.
        for (MinuteTabItem tab : tabList) {
            for (MinuteTabItem item : tab.getBetItems()) item.check = false;
        }
        betAdapter.notifyDataSetChanged();
    }

    /** A pick removed in the confirm list is unpicked here too. */
    @Override
    public void onMinuteTabSelected(MinuteTabItem removed) {
        // Only the checked tab's options are searched. An item with a null id never matches, and
        // every matching item is unpicked and redrawn.
        for (int i = 0; i < betAdapter.getData().size(); i++) {
            MinuteTabItem item = betAdapter.getData().get(i);
            if (item.getId() != null && item.getId().equals(removed.getId())) {
                item.check = false;
                betAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Emptied before the view goes, so picks from this sheet are not carried into the next
        // one.
        BetSelectionManager.BetSelectionManagerHolder.instance.clearSelection();
        super.onDestroyView();
    }
}
