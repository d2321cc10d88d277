/*
 * Shows the shared picks from BetSelectionManager as a cart with their count and total stake.
 * initView copies the picks into the adapter, restores the multiple radio from
 * BetSelectionManager.selectionCount, and wires the clear button, which empties both the manager
 * and the adapter. updateBetInfo recomputes the summary text after each change.
 */
package com.live.fox.ui.dialog.lottery;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.MultiRadioCheckListener;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.svga.BetSelectionManager;

import java.util.ArrayList;

import base.BaseDialogFragment;

/**
 * Bet cart of the room games: the current picks with their multiple and total; the cart can be
 * emptied.
 */
public class FCartDialogFragment extends BaseDialogFragment<Object> {

    /**
     * Read from BetSelectionManager.defaultMultiple in initView and never below 1; the total still
     * uses each row's own mutiple.
     */
    public int multiple = 1;
    public TextView betInfoView;

    public final BaseQuickAdapter<MinuteTabItem, BaseViewHolder> cartAdapter =
            new BaseQuickAdapter<MinuteTabItem, BaseViewHolder>(R.layout.item_confirm_bet) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, MinuteTabItem item) {
                    holder.setText(R.id.tv_bet_title, item.type_text_show + " " + item.getTitle());
                    holder.setText(R.id.tv_bet_odds, "x" + item.getOdds());
                    holder.setText(R.id.tv_bet_money, stake(item) + "x" + item.mutiple);
                }
            };

    public FCartDialogFragment() {
        super(R.layout.dialog_bet_cart, true);
    }

    /**
     * Any failure to parse betMoney, including a null value, falls back to the chip at index
     * pendingCount of LiveGame.chipsVOS().
     */
    private static int stake(MinuteTabItem item) {
        try {
            return Integer.parseInt(item.betMoney);
        } catch (Exception e) {
            return Integer.parseInt(LiveGame.chipsVOS()
                    .get(BetSelectionManager.BetSelectionManagerHolder.instance.pendingCount).value);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Anchored to the bottom at full width, with the height following the content.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void initView() {
        View view = requireView();
        RecyclerView list = view.findViewById(R.id.rv_bet_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(cartAdapter);
        // Picks are copied into a new list without merging (false), so the clear action can empty
        // the adapter's list on its own.
        cartAdapter.setNewInstance(new ArrayList<>(
                BetSelectionManager.BetSelectionManagerHolder.instance.getSelectedItems(false)));
        multiple = Math.max(1, BetSelectionManager.defaultMultiple);
        RadioGroup multiples = view.findViewById(R.id.rg_multiple);
        int selected = BetSelectionManager.selectionCount;
        // Pre-checks the radio at index selectionCount before the listener is attached, so
        // restoring it does not fire the listener; an out-of-range index leaves none checked.
        if (selected >= 0 && selected < multiples.getChildCount()) {
            ((RadioButton) multiples.getChildAt(selected)).setChecked(true);
        }
        multiples.setOnCheckedChangeListener(new MultiRadioCheckListener(this, MultiRadioCheckListener.CART_MULTIPLE));
        betInfoView = view.findViewById(R.id.tv_bet_info);
        view.findViewById(R.id.tv_clear).setOnClickListener(v -> {
            // Both the shared selection and the shown rows are emptied, and the summary then reads
            // zero bets with a total of 0.
            BetSelectionManager.BetSelectionManagerHolder.instance.clearSelection();
            cartAdapter.getData().clear();
            cartAdapter.notifyDataSetChanged();
            updateBetInfo();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        updateBetInfo();
    }

    public void updateBetInfo() {
        // Does nothing if called before initView has found the text view.
        if (betInfoView == null) return;
        long total = 0;
        for (MinuteTabItem item : cartAdapter.getData()) {
            // Long arithmetic keeps stake times multiple from overflowing int.
            total += (long) stake(item) * item.mutiple;
        }
        betInfoView.setText(getString(R.string.confirm_bet_info, cartAdapter.getData().size(), String.valueOf(total)));
    }
}
