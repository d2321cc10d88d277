/*
 * Binds rank rows that start at fourth place: number, avatar and name unless hidden, formatted
 * score and a follow icon chosen by isFollow.
 */
package com.live.fox.ui.rank.rank2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.ImageLoader;

/**
 * Ranks from the fourth place on: position, avatar, name (hidden users show as a mystery man),
 * score and a follow button (ivItemRankFocus).
 */
public class RankListAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {

    public RankListAdapter() {
        super(R.layout.item_rank_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Rank item) {
        // The row number is the item's index plus 4, so the first item of this list shows 4 and
        // the tenth shows 13.
        holder.setText(R.id.tvItemRankNum, String.valueOf(getItemPosition(item) + 4));
        ImageView avatar = holder.getView(R.id.ivItemRankAvatar);
        // Only a rankHidden of 0 shows the real avatar and name; any other value shows the mystery
        // icon and text and skips loading the avatar.
        if (item.getRankHidden() == 0) {
            ImageLoader.loadImage(getContext(), item.getAvatar(), avatar);
            holder.setText(R.id.tvItemRankName, item.getNickname());
        } else {
            avatar.setImageResource(R.drawable.ic_shenmi);
            holder.setText(R.id.tvItemRankName, getContext().getString(com.live.bw.R.string.mysteriousMan));
        }
        holder.setText(R.id.tvItemRankValue, FileUtils.formatAmountLong(item.getRankValue()));
        holder.setImageResource(R.id.ivItemRankFocus, item.isFollow() ? R.drawable.ic_rank_followed : R.drawable.ic_rank_follow);
    }
}
