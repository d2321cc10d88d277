/*
 * Binds one drawn number per cell. For every game except "sd" the number is shown as text. For
 * "sd" the text is blanked and a dice face is shown instead.
 */
package com.live.fox.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

import java.util.List;

/**
 * Numbers of the last draw of a room game; the dice game (sd) shows them as dice.
 */
public class PrizeShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final String gameName;

    public PrizeShowAdapter(List<String> data, String gameName) {
        super(R.layout.item_prize_show, data);
        this.gameName = gameName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // gameName is fixed at construction, so every row of one adapter uses the same mode.
        boolean dice = "sd".equals(gameName);
        holder.setText(R.id.tv_prize, dice ? "" : item);
        holder.setGone(R.id.iv_prize_dice, !dice);
        if (dice) {
            int face;
            // Surrounding spaces are trimmed, so " 3 " shows dice_3.
            switch (item.trim()) {
                case "1": face = R.drawable.dice_1; break;
                case "2": face = R.drawable.dice_2; break;
                case "3": face = R.drawable.dice_3; break;
                case "4": face = R.drawable.dice_4; break;
                case "5": face = R.drawable.dice_5; break;
                // Any other value, including "6" and text that is not a number, shows the six
                // face.
                default: face = R.drawable.dice_6; break;
            }
            holder.setImageResource(R.id.iv_prize_dice, face);
        }
    }
}
