/*
 * Binds User rows for the audience dialog's list into item_liveroom_audiencelist: an avatar, a
 * name line with level, sex and badge icons, and an ID line. Users whose roomHide is not 0 get a
 * fixed drawable and the mysteriousMan string instead of their own avatar and nickname. Activity
 * and context come from the dialog through requireActivity and requireContext, which throw if the
 * dialog is not attached while rows bind.
 */
package com.live.fox.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.User;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.SpanUtils;

import java.util.ArrayList;

import app.ui.AppContextHolder;

public final class AudienceAdapter2 extends BaseQuickAdapter<User, BaseViewHolder> {

    public final AudienceDialog dialog;

    public AudienceAdapter2(AudienceDialog dialog, ArrayList datas) {
        super(R.layout.item_liveroom_audiencelist, datas);
        this.dialog = dialog;
    }

    @Override
    public final void convert(BaseViewHolder helper, User item) {
        // roomHide 0 passes the user's avatar; any other value passes the ic_shenmi drawable
        // resource id instead.
        ImageLoader.loadAvatar(dialog.requireActivity(), item.roomHide == 0 ? item.getAvatar() : Integer.valueOf(R.drawable.ic_shenmi),
                (ImageView) helper.getView(R.id.iv_));

        Context context = dialog.requireContext();
        SpanUtils mNickUIDSpan = new SpanUtils();
        // The mystery label gets a trailing space to separate it from the level icon appended
        // next; the real nickname gets none.
        mNickUIDSpan.append(item.roomHide == 0 ? item.getNickname() : AppContextHolder.getApp().getResources().getString(R.string.mysteriousMan) + " ");
        ChatSpanUtils.appendLevelIcon(mNickUIDSpan, item.getUserLevel(), context);
        ChatSpanUtils.appendSexIcon(mNickUIDSpan, item, context);
        ChatSpanUtils.appendIcons(mNickUIDSpan, item.getBadgeList());
        // create finishes the span before its builder is handed to tv_name.
        mNickUIDSpan.create();
        helper.setText(R.id.tv_name, mNickUIDSpan.builder);

        // A non-null vipUid takes priority over the plain uid; both are prefixed with "ID:".
        if (item.vipUid != null) {
            helper.setText(R.id.tv_uid, "ID:" + item.vipUid);
        } else {
            helper.setText(R.id.tv_uid, "ID:" + item.getUid());
        }
    }

}
