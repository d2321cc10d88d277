/*
 * Binds blacklist rows for BlackLIstActivity; the activity supplies the list and the image
 * context, and BlackListChildClickListener handles the buttons inside each row.
 */
package com.live.fox.ui.mine.activity;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Black;
import com.live.fox.utils.ImageLoader;

import java.util.List;

/** Rows of the blacklist: avatar, nickname and the "remove" button (tv_removeblack). */
public final class BlackListAdapter extends BaseQuickAdapter<Black, BaseViewHolder> {

    public final BlackLIstActivity activity;

    public BlackListAdapter(BlackLIstActivity activity, List<Black> list) {
        super(R.layout.item_blacklist, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Black item) {
        // Each row gets only the avatar loaded into iv_head, with the activity as context, and the
        // nickname in tv_name; nothing else in the row changes per item.
        ImageLoader.loadAvatar(activity, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getNickname());
    }
}
