/*
 * Binds one live-session row per item, with start and end times formatted by DateFormatUtil and
 * profit by FileUtils.formatProfit. The selected state is not kept here: every bind reads it from
 * the owning LiveRecordActivity. A change to that selection therefore shows only after the
 * affected rows are bound again.
 */
package com.live.fox.ui.mine.activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LiveRecord;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.FileUtils;

import java.util.List;

/**
 * Rows of LiveRecordActivity: one live session each (start, end, profit); rows whose position is
 * in the activity's selectedPositions are drawn selected.
 */
public class RecordAdapter extends BaseQuickAdapter<LiveRecord.LiveRecordItem, BaseViewHolder> {

    /**
     * Owning screen, read on every bind for its selection set.
     */
    private final LiveRecordActivity activity;

    public RecordAdapter(LiveRecordActivity activity, List<LiveRecord.LiveRecordItem> data) {
        super(R.layout.item_record_row, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveRecord.LiveRecordItem item) {
        holder.setText(R.id.tv_record_title, DateFormatUtil.formatDateTime(item.getStartTime()));
        holder.setText(R.id.tv_record_time, DateFormatUtil.formatDateTime(item.getEndTime()));
        holder.setText(R.id.tv_record_amount, FileUtils.formatProfit(item.getProfit()));
        // The bound position is turned into text before the lookup, so position 3 matches the
        // entry "3".
        holder.itemView.setSelected(activity.selectedPositions.contains("" + holder.getBindingAdapterPosition()));
    }
}
