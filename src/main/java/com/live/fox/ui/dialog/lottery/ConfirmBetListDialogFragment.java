/*
 * Builds one bet request from the current picks and posts it. initView reads the game from the
 * arguments, copies the picks from BetSelectionManager into the adapter with the shared default
 * multiple, and pre-checks the multiple radio. Row clicks, stake edits (onPositionDismiss) and
 * removals (onBetListChanged) all end in updateBetInfo, which re-sums stake times multiple. submit
 * debounces, turns each row into a CpBetBean, checks the gold balance and picks the period from
 * LiveRoomControlFragment. When the server answers code 0 it clears the selection, calls both
 * listeners and closes the sheet.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.common.MultiRadioCheckListener;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.cp.CpBetBean;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.BetAmountInputDialog;
import com.live.fox.ui.svga.BetSelectionManager;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lottery.dialog.ConfirmBetItemClickListener;
import app.net2.BaseRequest;
import app.support.ApiConfig;
import base.BaseDialogFragment;

/**
 * Bottom sheet listing the picks of a room lottery dialog (read from BetSelectionManager) with
 * their stakes and a multiple; confirming posts /lottery-client/lottery/lotteryBet for the room's
 * current period (the 3-minute one for a 3-minute game). Argument "lottery bet key": the LotteryBetEntity of the game.
 */
public class ConfirmBetListDialogFragment extends BaseDialogFragment<Object>
        implements BetAmountInputDialog.OnPositionDismissListener {

    /** Told when the bet has been accepted by the server. */
    public interface OnConfirmListener {
        void onSuccess();
    }

    /**
     * On success both listeners are called, this one first; either may be null.
     */
    public OnConfirmListener onConfirmListener;
    public OnConfirmListener listener;
    public LotteryBetEntity betEntity;
    public LiveGame game;
    /** Picks merged per play type (11-choose-5 games) instead of one row per pick. */
    public boolean isTypeMode;
    /**
     * Starts at 1 and is reset in initView from BetSelectionManager.defaultMultiple, never below
     * 1.
     */
    public int multiple = 1;
    /**
     * Time of the last accepted confirm tap; submit uses it to ignore taps within one second.
     */
    public long lastClickTime;
    public TextView betInfoView;

    public final BaseQuickAdapter<MinuteTabItem, BaseViewHolder> betAdapter =
            new BaseQuickAdapter<MinuteTabItem, BaseViewHolder>(R.layout.item_confirm_bet) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, MinuteTabItem item) {
                    // A missing play name leaves only the pick title, with no leading space.
                    String play = TextUtils.isEmpty(item.type_text_show) ? "" : item.type_text_show + " ";
                    holder.setText(R.id.tv_bet_title, play + item.getTitle());
                    holder.setText(R.id.tv_bet_odds, "x" + item.getOdds());
                    // Shows the stake and the row multiple, e.g. a stake of 10 at multiple 2 reads
                    // 10x2.
                    holder.setText(R.id.tv_bet_money, stake(item) + "x" + item.mutiple);
                }
            };
    /** The same adapter, under the name the row click listener uses. */
    public final BaseQuickAdapter<MinuteTabItem, BaseViewHolder> betListAdapter = betAdapter;

    public ConfirmBetListDialogFragment() {
        super(R.layout.dialog_confirm_bet_list, true);
    }

    public static ConfirmBetListDialogFragment newInstance(LotteryBetEntity entity) {
        ConfirmBetListDialogFragment fragment = new ConfirmBetListDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("lottery bet key", entity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the row's own betMoney when it parses as an int. An empty or non-numeric value falls
     * back to the chip at index pendingCount of LiveGame.chipsVOS(), e.g. betMoney "abc" with
     * pendingCount 2 gives the value of the third chip.
     */
    private static int stake(MinuteTabItem item) {
        if (!TextUtils.isEmpty(item.betMoney)) {
            try {
                return Integer.parseInt(item.betMoney);
            } catch (NumberFormatException ignored) {
            }
        }
        return Integer.parseInt(LiveGame.chipsVOS()
                .get(BetSelectionManager.BetSelectionManagerHolder.instance.pendingCount).value);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog gets its content, so it is
        // done here and not in initView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Anchored to the bottom at full width, with the height following the list.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void initView() {
        View view = requireView();
        // Without arguments or a game there is nothing to bet on, so the sheet closes at once.
        betEntity = getArguments() == null ? null : getArguments().getParcelable("lottery bet key");
        game = betEntity == null ? null : betEntity.getChips();
        if (game == null) {
            dismiss();
            return;
        }
        // Only the js11 and jx11 games ask the selection manager for picks merged per play type.
        isTypeMode = "js11".equals(game.getName()) || "jx11".equals(game.getName());
        // A default of 0 or below becomes 1, so every row gets a positive multiple.
        multiple = Math.max(1, BetSelectionManager.defaultMultiple);
        List<MinuteTabItem> picks = BetSelectionManager.BetSelectionManagerHolder.instance.getSelectedItems(isTypeMode);
        // Writes the multiple onto each returned pick before display, because both the row text
        // and the totals use item.mutiple.
        for (MinuteTabItem item : picks) {
            item.mutiple = multiple;
        }
        RecyclerView list = view.findViewById(R.id.rv_bet_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(betAdapter);
        // The adapter gets its own list, so rows removed here are not removed from the list
        // returned by getSelectedItems.
        betAdapter.setNewInstance(new ArrayList<>(picks));
        // Only the row body and the trash icon pass clicks to ConfirmBetItemClickListener.
        betAdapter.addChildClickViewIds(R.id.rrl, R.id.ivTrash);
        betAdapter.setOnItemChildClickListener(new ConfirmBetItemClickListener(this, game));

        RadioGroup multiples = view.findViewById(R.id.rg_multiple);
        // selectionCount is used as the child index of the radio to pre-check, and a value outside
        // the group leaves none checked. The radio is checked before the listener is set, so the
        // listener does not fire for it.
        int selected = BetSelectionManager.selectionCount;
        if (selected >= 0 && selected < multiples.getChildCount()) {
            ((RadioButton) multiples.getChildAt(selected)).setChecked(true);
        }
        multiples.setOnCheckedChangeListener(new MultiRadioCheckListener(this, MultiRadioCheckListener.CONFIRM_BET_MULTIPLE));

        betInfoView = view.findViewById(R.id.tv_bet_info);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> submit());
        updateBetInfo();
    }

    /** Shows the number of bets and their total stake. */
    public void updateBetInfo() {
        // Does nothing if called before initView has found the text view.
        if (betInfoView == null) return;
        long total = 0;
        for (MinuteTabItem item : betAdapter.getData()) {
            // Summed as a long so that a large stake times multiple cannot overflow int, e.g.
            // 50000 x 100000.
            total += (long) stake(item) * item.mutiple;
        }
        betInfoView.setText(getString(R.string.confirm_bet_info, betAdapter.getData().size(), String.valueOf(total)));
    }

    /** A row was removed; an empty list closes the sheet. */
    public void onBetListChanged() {
        // Removing the last row closes the sheet instead of showing zero bets.
        if (betAdapter.getData().isEmpty()) {
            dismiss();
        } else {
            updateBetInfo();
        }
    }

    /** A row's stake was edited in BetAmountInputDialog. */
    @Override
    public void onPositionDismiss(int position) {
        // A negative or out-of-range position skips the row redraw and only refreshes the total.
        if (position >= 0 && position < betAdapter.getData().size()) {
            betAdapter.notifyItemChanged(position);
        }
        updateBetInfo();
    }

    private void submit() {
        long now = System.currentTimeMillis();
        // Taps within 1000 ms of the last accepted one are ignored, so a double tap sends only one
        // request.
        if (now - lastClickTime < 1000) return;
        lastClickTime = now;
        List<MinuteTabItem> items = betAdapter.getData();
        if (items.isEmpty()) {
            // An empty list shows a tip and never reaches the server.
            showToastTip(false, getString(com.live.bw.R.string.bet_item_less));
            return;
        }
        ArrayList<CpBetBean> playNum = new ArrayList<>();
        double total = 0;
        for (MinuteTabItem item : items) {
            CpBetBean bean = new CpBetBean();
            bean.num = item.getTitle();
            // Each row is sent as a single note with no rebate. Its money is stake times the row
            // multiple, e.g. 10 x 3 = 30.
            bean.notes = 1;
            bean.type = item.type;
            bean.type_text = item.type_text;
            bean.rebate = 0;
            bean.money = stake(item) * item.mutiple;
            total += bean.money;
            playNum.add(bean);
        }
        // The sum of all rows is compared with the user's gold coins before any request; if the
        // balance falls short, a toast is shown and nothing is sent.
        if (UserManager.getUser().getGoldCoin() < total) {
            ToastUtils.show(getString(R.string.lessGoldCoin));
            return;
        }
        CpGameResultInfoVO expect = new CpGameResultInfoVO();
        // Three-minute games bet on the room's three-minute period, all others on its current
        // period.
        expect.setExpect(betEntity.isThreeMinute() ? LiveRoomControlFragment.threeMinutePhase
                : LiveRoomControlFragment.currentPhase);
        // The period multiple stays 1 because the multiple is already included in each row's
        // money. times comes from the entity and is at least 1.
        expect.setMultiple(1);
        ArrayList<CpGameResultInfoVO> expects = new ArrayList<>();
        expects.add(expect);
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("betFrom", "live");
        params.put("liveId", betEntity.getLiveId());
        params.put("expect", expects);
        params.put("playNum", playNum);
        params.put("lotteryName", game.getName());
        params.put("isHemai", 0);
        params.put("times", Math.max(1, betEntity.getTimes()));
        params.put("isStop", 0);
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/lottery-client/lottery/lotteryBet", params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // The reply may arrive after the sheet is gone; in that case it is
                        // ignored.
                        if (!isAdded()) return;
                        // Any non-zero code shows the server message and leaves the picks in
                        // place.
                        if (code != 0) {
                            showToastTip(false, msg);
                            return;
                        }
                        ToastUtils.show(getString(R.string.bet_success));
                        // The selection is cleared before the listeners run, so they see an empty
                        // manager.
                        BetSelectionManager.BetSelectionManagerHolder.instance.clearSelection();
                        if (onConfirmListener != null) onConfirmListener.onSuccess();
                        if (listener != null) listener.onSuccess();
                        // Uses the state-loss variant because the reply can come after the
                        // activity has saved its state.
                        dismissAllowingStateLoss();
                    }
                });
    }
}
