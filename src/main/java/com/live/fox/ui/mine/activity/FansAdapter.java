/*
 * Binds each fan to an item_fans row: an avatar, a nickname span built with the fan's level, and a
 * follow button whose background and label show whether the fan is already followed. The context
 * and strings come from the owning activity.
 */
package com.live.fox.ui.mine.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Follow;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class FansAdapter extends BaseQuickAdapter<Follow, BaseViewHolder> {
    public final MyFansActivity activity;

    public FansAdapter(MyFansActivity activity, ArrayList<Follow> list) {
        super(R.layout.item_fans, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder helper, Follow item) {
        MyFansActivity activity = this.activity;

        ImageLoader.loadAvatar(activity.context, item.getAvatar(), helper.getView(R.id.iv_head));
        String nickname = item.getNickname();
        int userLevel = item.getUserLevel();
        CharSequence nicknameSpan = ChatSpanUtils.buildLevelTitleSpan(activity.context, userLevel, nickname);
        helper.setText(R.id.tv_name, nicknameSpan);

        // A followed fan gets the gray background and the "focused" string; otherwise the row gets
        // the orange gradient and the "focus" string. FollowCallback flips the flag and calls
        // notifyDataSetChanged, which runs this binding again.
        if (item.isFollow()) {
            helper.setBackgroundResource(R.id.tv_follow, R.drawable.shape_gray_radius_20);
            helper.setText(R.id.tv_follow, activity.getString(R.string.focused));
        } else {
            helper.setBackgroundResource(R.id.tv_follow, R.drawable.shape_gradual_orange_light_radius_20);
            helper.setText(R.id.tv_follow, activity.getString(R.string.focus));
        }
    }
}
