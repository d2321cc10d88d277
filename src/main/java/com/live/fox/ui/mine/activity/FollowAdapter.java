/*
 * Binds each Follow to an item_follow row. The row shows the avatar, a nickname span built with
 * the user's level, and the remove button background. An online marker is shown only while the
 * followed user's liveId is positive.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Follow;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class FollowAdapter extends BaseQuickAdapter<Follow, BaseViewHolder> {

    public final MyFollowActivity activity;

    public FollowAdapter(MyFollowActivity activity, ArrayList<Follow> list) {
        //指定item布局文件
        super(R.layout.item_follow, list);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Follow item) {
        // The avatar and the name span are built with the activity's context, not the adapter's
        // own getContext.
        ImageLoader.loadAvatar(activity.context, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, ChatSpanUtils.buildLevelTitleSpan(activity.context, item.getUserLevel(), item.getNickname()));
        helper.setBackgroundResource(R.id.tv_remove, R.drawable.shape_light_gray_radius_30);

        ImageView imageView = helper.getView(R.id.iv_zbz);
        // Both branches set visibility because rows are recycled. Without GONE, a row reused for a
        // user with liveId 0 would keep the marker from an earlier live user.
        if (item.liveId > 0) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadResource(getContext(), R.drawable.rank_online, imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
