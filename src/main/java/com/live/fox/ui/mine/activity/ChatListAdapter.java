/*
 * Binds each private-message conversation to an item_chatlist row showing the nickname, last
 * content, formatted time, avatar and an unread badge. The rows come from the list passed to the
 * constructor.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LetterList;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class ChatListAdapter extends BaseQuickAdapter<LetterList, BaseViewHolder> {
    public ChatListAdapter(ArrayList<LetterList> list) {
        super(R.layout.item_chatlist, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, LetterList item) {
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, DateFormatUtil.formatChatTime(item.getTimestamp()));
        // Badge rule: a count of zero or less hides the badge, 1 to 99 shows the number, and
        // anything larger shows "99+". For example, 5 shows "5" and 150 shows "99+".
        int unreadCount = item.getUnReadCount();
        if (unreadCount <= 0) {
            helper.getView(R.id.tv_unreadmsg).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_unreadmsg).setVisibility(View.VISIBLE);
            if (unreadCount <= 99) {
                helper.setText(R.id.tv_unreadmsg, "" + unreadCount);
            } else {
                helper.setText(R.id.tv_unreadmsg, "99+");
            }
        }

        // The avatar is loaded with the adapter's own context into the row's message_avatar view.
        ImageView img = helper.getView(R.id.message_avatar);
        ImageLoader.loadAvatar(getContext(), item.getAvatar(), img);
    }
}
