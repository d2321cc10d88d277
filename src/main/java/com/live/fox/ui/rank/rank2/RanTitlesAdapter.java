/*
 * Binds each period's nickname as the title and marks it selected when its check flag is set.
 */
package com.live.fox.ui.rank.rank2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RankConfigBean;

import java.util.List;

/**
 * Period titles of one rank (day, week, month ...); the checked one is highlighted.
 */
public class RanTitlesAdapter extends BaseQuickAdapter<RankConfigBean.ChildrenDTO, BaseViewHolder> {

    public RanTitlesAdapter(List<RankConfigBean.ChildrenDTO> data) {
        super(R.layout.item_rank_title, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankConfigBean.ChildrenDTO item) {
        holder.setText(R.id.tvItemRankTitle, item.getNickname());
        // Set on every bind, true or false, so a recycled view doesn't keep the selection of the
        // item it showed before.
        holder.getView(R.id.tvItemRankTitle).setSelected(item.isCheck());
    }
}
