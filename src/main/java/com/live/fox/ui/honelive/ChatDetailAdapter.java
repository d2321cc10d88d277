package com.live.fox.ui.honelive;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.utils.ImageLoader;

import java.util.List;

import live.kotlin.code.entity.UserLetterInfo;

/**
 * Letters of one conversation: item type 1 (selfFlag 1) is a sent letter on the right, 0 a
 * received one on the left.
 */
public class ChatDetailAdapter extends BaseMultiItemQuickAdapter<UserLetterInfo, BaseViewHolder> {

    public ChatDetailAdapter(List<UserLetterInfo> data) {
        super(data);
        // These ids must equal the item type each UserLetterInfo reports. Both layouts use the
        // same view ids, so convert needs no branch on type.
        addItemType(0, R.layout.item_letter_receive);
        addItemType(1, R.layout.item_letter_send);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserLetterInfo item) {
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getTimeUi());
        ImageView avatar = holder.getView(R.id.iv_avatar);
        ImageLoader.loadAvatar(getContext(), item.getAvatar(), avatar);
    }
}
