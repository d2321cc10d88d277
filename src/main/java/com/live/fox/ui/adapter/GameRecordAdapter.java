/*
 * Shows each lottery row's name, total stake and total profit as plain numbers, with the profit
 * coloured by its sign.
 */
package com.live.fox.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LotteryTypeHistoryBean;

/**
 * Game report rows: one lottery with its total stake and profit.
 */
public class GameRecordAdapter extends BaseQuickAdapter<LotteryTypeHistoryBean.ResultListBean, BaseViewHolder> {

    public GameRecordAdapter() {
        super(R.layout.item_game_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LotteryTypeHistoryBean.ResultListBean item) {
        holder.setText(R.id.tv_game_name, item.getNickName());
        holder.setText(R.id.tv_game_bet, String.valueOf(item.getTotalBet()));
        holder.setText(R.id.tv_game_profit, String.valueOf(item.getTotalProfit()));
        // Zero counts as non-negative and gets colorPrimaryThem; only negative profits are green.
        holder.setTextColorRes(R.id.tv_game_profit, item.getTotalProfit() >= 0 ? R.color.colorPrimaryThem : R.color.color_green);
    }
}
