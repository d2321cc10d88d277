/*
 * Runs the betting sheet of one room game. It reads the game from the arguments, loads the play
 * tabs from getLotteryPower into a radio group, shows the options of the checked tab in a
 * three-column grid, and starts the countdown from the room's remaining seconds. Picks go to the
 * shared BetSelectionManager. The bet button opens ConfirmBetListDialogFragment, whose success
 * callback unchecks every option here. Closing the view clears the shared selection, so picks do
 * not outlive the sheet.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.live.fox.ui.adapter.FMinuteAdapter;
import com.live.fox.ui.dialog.CpHistoryFragment;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.svga.BetSelectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lottery.dialog.BetTabCheckListener;
import app.net2.BaseRequest;
import app.support.ApiConfig;

/**
 * Room betting sheet of the fish-shrimp-crab dice game (yuxx); same flow as the minute games with
 * animal options.
 */
public class FishShrimpCrabDialogFragment extends CommonLotteryDialog<OneMinuteGameDialog> implements View.OnClickListener {

    public LiveGame game;
    /**
     * Play tabs from the last getLotteryPower reply; each tab holds its own bet options.
     */
    public final List<MinuteTabItem> tabs = new ArrayList<>();
    public MinuteTabItem currentTab;
    /**
     * Holds the options of the checked tab and is refreshed on every tab change.
     */
    public final MinuteGameDialogFragment.GameData gameData = new MinuteGameDialogFragment.GameData();
    public final FMinuteAdapter betAdapter = new FMinuteAdapter();
    public RadioGroup tabGroup;
    /**
     * Time of the last accepted bet tap, used for the one-second debounce in onClick.
     */
    public long lastBetTime;

    /**
     * Registers the dialog in LiveRoomControlFragment.lotteryDialogs as soon as it is created,
     * before it is shown.
     */
    public static FishShrimpCrabDialogFragment newInstance(LiveGame game, long liveId) {
        FishShrimpCrabDialogFragment dialog = new FishShrimpCrabDialogFragment();
        dialog.setArguments(MinuteGameDialogFragment.betArguments(game, liveId));
        LiveRoomControlFragment.lotteryDialogs.add(dialog);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A plain Dialog in the DialogDefault style; the presenter sets up its window.
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
        presenter.initDialogWindow(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_fish_game, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views belong to CommonLotteryDialog and must be bound before refreshGoldCoin and
        // the countdown use them.
        countdownView = view.findViewById(R.id.tvCountDown);
        statusView = view.findViewById(R.id.tvCountDownT);
        goldCoinView = view.findViewById(R.id.tvGoldCoin);
        hintView = view.findViewById(R.id.rtvBet);
        hintView.setOnClickListener(this);
        view.findViewById(R.id.rtvRecharge).setOnClickListener(this);
        view.findViewById(R.id.tvOpen).setOnClickListener(this);
        refreshGoldCoin();

        betEntity = getArguments() == null ? null : getArguments().getParcelable("lottery bet key");
        game = betEntity == null ? null : betEntity.getChips();
        // A missing game closes the sheet before any request is made or the countdown starts.
        if (game == null) {
            dismiss();
            return;
        }
        // This static title is shared by all MinuteTabItem instances, so the last sheet opened
        // sets it.
        MinuteTabItem.lotteryTitle = game.getChinese();
        ((TextView) view.findViewById(R.id.tvGameTitle)).setText(game.getChinese());

        RecyclerView betList = view.findViewById(R.id.rvBetItems);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        // Spacing of 8 for the grid decoration. The same decoration and layout manager are passed
        // to the tab listener on each change.
        FMinuteAdapter.MinuteAdapterCallback spacing = new FMinuteAdapter.MinuteAdapterCallback(8);
        betList.setLayoutManager(layoutManager);
        betList.addItemDecoration(spacing);
        betList.setAdapter(betAdapter);
        betAdapter.setOnItemChildClickListener(new MultiClickListener(this, 2));
        tabGroup = view.findViewById(R.id.rgTabs);
        // Each change is handled by a new BetTabCheckListener. gameData is then pointed at the
        // options of currentTab, and the decorations are recomputed for the new grid.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            new BetTabCheckListener(this, layoutManager, spacing).onCheckedChanged(group, checkedId);
            gameData.betItems = currentTab.getBetItems();
            betList.invalidateItemDecorations();
        });
        loadPlays();
        // Three-minute games count down from the room's three-minute remainder, all others from
        // the one-minute remainder.
        startCountdown(betEntity.isThreeMinute() ? LiveRoomControlFragment.threeMinuteRemaining
                : LiveRoomControlFragment.oneMinuteRemaining);
    }

    private void loadPlays() {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("name", game.getName());
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/lottery-client/lottery/getLotteryPower", params,
                new JsonCallback<List<GetLotteryPowerBean>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<GetLotteryPowerBean> data) {
                        // A reply that arrives after the sheet is gone is dropped; an error code
                        // or empty body shows the message and keeps the old tabs.
                        if (!isAdded()) return;
                        if (code != 0 || data == null) {
                            showToastTip(false, msg);
                            return;
                        }
                        tabs.clear();
                        // Tabs are rebuilt in place with 3 as the second argument of buildTabs and
                        // then shown in the radio group.
                        tabs.addAll(MinuteGameDialogFragment.buildTabs(data, 3));
                        MinuteGameDialogFragment.fillTabs(tabGroup, tabs);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rtvBet) {
            // Checks run in this order: betting closed, no picks, balance, then the one-second
            // debounce, so a rejected tap does not start the debounce window.
            if (checkBettingClosed()) return;
            if (BetSelectionManager.BetSelectionManagerHolder.instance.selectedItems.isEmpty()) {
                showToastTip(false, getString(com.live.bw.R.string.bet_item_less));
                return;
            }
            if (!checkBalance()) return;
            long now = System.currentTimeMillis();
            if (now - lastBetTime < 1000) return;
            lastBetTime = now;
            LotteryBetEntity entity = new LotteryBetEntity();
            // The confirm sheet gets a fresh entity with this game, times 1 and the room's live
            // id; it reads the picks itself from BetSelectionManager.
            entity.setEnterForm(2);
            entity.setChips(game);
            entity.setTimes(1);
            entity.setLiveId(betEntity.getLiveId());
            ConfirmBetListDialogFragment confirm = ConfirmBetListDialogFragment.newInstance(entity);
            confirm.onConfirmListener = this::clearPicks;
            confirm.show(requireActivity().getSupportFragmentManager(), "ConfirmBetListDialogFragment");
        } else if (id == R.id.rtvRecharge) {
            RechargeNewActivity.start(requireActivity());
        } else if (id == R.id.tvOpen) {
            CpHistoryFragment.newInstance(game.getName(), game.getChinese())
                    .show(requireActivity().getSupportFragmentManager(), CpHistoryFragment.class.getSimpleName());
        }
    }

    /**
     * Unchecks every option of every tab and redraws the grid; it runs after the confirm sheet
     * reports success.
     */
    public void clearPicks() {
        for (MinuteTabItem tab : tabs) {
            for (MinuteTabItem item : tab.getBetItems()) item.check = false;
        }
        betAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMinuteTabSelected(MinuteTabItem removed) {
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
        // Clears the shared picks first so the next sheet does not start with this game's
        // selection.
        BetSelectionManager.BetSelectionManagerHolder.instance.clearSelection();
        super.onDestroyView();
    }
}
