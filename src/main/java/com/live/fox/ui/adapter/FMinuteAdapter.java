/*
 * Each bet option is bound with its title, odds and checked state. The icon appears only while
 * selectedTab is 0 and only on the first six rows, whose position indexes ANIMALS in that order.
 * MinuteAdapterCallback is a separate ItemDecoration that puts equal space around every cell.
 */
package com.live.fox.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

/**
 * Bet options of the fish-shrimp-crab game; the first tab (single animals) shows animal icons.
 */
public class FMinuteAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {

    /** Index of the tab whose options are shown. */
    public int selectedTab;

    /** Spacing between the option cells; space (px) changes with the tab. */
    public static final class MinuteAdapterCallback extends RecyclerView.ItemDecoration {
        public int space;

        public MinuteAdapterCallback(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Half the space goes on each side, so neighbouring cells add up to the full value.
            // For example, space 20 gives 20 px between cells and 10 px at the list edges.
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }

    private static final int[] ANIMALS = {
            R.drawable.ic_yxx_fish, R.drawable.ic_yxx_shrimp, R.drawable.ic_yxx_crab,
            R.drawable.ic_yxx_gourd, R.drawable.ic_yxx_coin, R.drawable.ic_yxx_rooster
    };

    public FMinuteAdapter() {
        super(R.layout.item_fish_bet);
        // Taps on item_bet go to the adapter's child click listener.
        addChildClickViewIds(R.id.item_bet);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MinuteTabItem item) {
        // The position can be RecyclerView.NO_POSITION (-1) while the item is not bound to the
        // adapter; the range check below then hides the icon.
        int position = holder.getBindingAdapterPosition();
        holder.setText(R.id.tv_bet_title, item.getTitle());
        holder.setText(R.id.tv_bet_odds, String.valueOf(item.getOdds()));
        boolean icon = selectedTab == 0 && position >= 0 && position < ANIMALS.length;
        holder.setGone(R.id.iv_bet_icon, !icon);
        if (icon) holder.setImageResource(R.id.iv_bet_icon, ANIMALS[position]);
        // The selected state comes from item.check; the view's state drawables turn it into the
        // highlight.
        holder.getView(R.id.item_bet).setSelected(item.check);
    }
}
