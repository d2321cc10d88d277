/*
 * Binds each ShareUserInfo to an item_share row with the nickname and avatar. The uid is shown as
 * "ID:" followed by the number, so uid 1024 displays as ID:1024.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.ShareUserInfo;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;

public final class ShareUserAdapter extends BaseQuickAdapter<ShareUserInfo, BaseViewHolder> {

    public ShareUserAdapter(ArrayList<ShareUserInfo> data) {
        //指定item布局文件
        super(R.layout.item_share, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareUserInfo item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // tv_sendnum is made visible on every bind because this row reuses it to show the uid.
        helper.getView(R.id.tv_sendnum).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_sendnum, "ID:"+ item.getUid());
        ImageLoader.loadAvatar(getContext(), item.getAvatar(), helper.getView(R.id.iv_head));
    }
}
