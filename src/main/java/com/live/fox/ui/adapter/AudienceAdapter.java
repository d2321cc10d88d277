package com.live.fox.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.User;
import com.live.fox.utils.ImageLoader;

import java.util.List;

/**
 * Avatar strip of the viewers of a room, sorted by experience by the caller.
 */
public class AudienceAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    /** First-show marker shared by the audience lists; 0 until the strip has been filled once. */
    public static int initFlag = 0;

    public AudienceAdapter(List<User> data) {
        super(R.layout.item_audience_avatar, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, User item) {
        // Set on the first bind of any row and never reset here. Being static, it stays 1 for
        // every later strip in the process.
        initFlag = 1;
        ImageView avatar = holder.getView(R.id.iv_audience_avatar);
        ImageLoader.loadImage(getContext(), item.getAvatar(), avatar);
    }
}
