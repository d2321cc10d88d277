/*
 * Binds each Rank entry to a list row: rank number, avatar, live marker, name, gender icon with
 * user level, anchor level image, a focus button and the rank value. Rows are recycled, so each
 * visual change made for one case is reversed in the other branch. The row for the signed-in user
 * is found by comparing uids with UserManager.
 */
package com.live.fox.ui.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.ImageLoader;

import compat.ColorUtil;

public class RankContentAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {
    @Override
    public final void convert(BaseViewHolder helper, Rank item) {
        // The shown number is the item's adapter position plus 3, so the first item reads 3 and
        // the fifth reads 7.
        helper.setText(R.id.item_rank_number, String.valueOf(getItemPosition(item) + 3));
        ImageView item_rank_avatar = helper.getView(R.id.item_rank_avatar);
        ImageLoader.load(getContext(), item.getAvatar(), R.drawable.img_default, R.drawable.img_default, item_rank_avatar);
        ImageView item_rank_live_start = helper.getView(R.id.item_rank_live_start);
        // The live marker is hidden when liveId is nonzero and shown when it is 0.
        if (item.getLiveId() != 0) {
            item_rank_live_start.setVisibility(View.GONE);
        } else {
            item_rank_live_start.setVisibility(View.VISIBLE);
        }
        // Only the first row hides its bottom line. Other rows show it again, so a reused
        // first-row view does not leave the line hidden in a later row.
        View item_rank_bottom_line = helper.getView(R.id.item_rank_bottom_line);
        if (getItemPosition(item) == 0) {
            item_rank_bottom_line.setVisibility(View.GONE);
        } else {
            item_rank_bottom_line.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_rank_name, item.getNickname());
        TextView item_rank_gender = helper.getView(R.id.item_rank_gender);
        Drawable drawable;
        // Sex 1 picks the male icon; every other value, including 0, picks the female icon.
        if (item.getSex() == 1) {
            Context context = getContext();
            drawable = ColorUtil.Compat.getDrawable(context, R.drawable.ic_male);
        } else {
            Context context = getContext();
            drawable = ColorUtil.Compat.getDrawable(context, R.drawable.ic_female);
        }
        item_rank_gender.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        // The gender view's text is the user level, drawn beside the gender icon.
        item_rank_gender.setText(String.valueOf(item.getUserLevel()));
        ImageView item_rank_level = helper.getView(R.id.item_rank_level);
        // The anchor level is set as the image's drawable level, which level-based drawables use
        // to pick what they show.
        item_rank_level.setImageLevel(item.getAnchorLevel());
        TextView item_rank_focus = helper.getView(R.id.item_rank_focus);
        // The current user's own row hides the focus button and gets an outlined, raised avatar.
        // Other rows get these changes undone, so recycled views do not keep them.
        if (item.getUid() == UserManager.getInstance().getUserInfo().getUid()) {
            item_rank_focus.setVisibility(View.GONE);
            item_rank_avatar.setBackgroundResource(R.drawable.shape_white_oval_stroke_orange);
            ViewCompat.setElevation(item_rank_avatar, 4.0F);
            ViewCompat.setElevation(item_rank_live_start, 4.0F);
        } else {
            item_rank_focus.setVisibility(View.VISIBLE);
            // Background resource 0 clears the outline set for the user's own row, and elevation 0
            // drops the raise.
            item_rank_avatar.setBackgroundResource(0);
            ViewCompat.setElevation(item_rank_avatar, 0F);
            ViewCompat.setElevation(item_rank_live_start, 0F);
        }
        helper.setText(R.id.item_rank_coin_number, String.valueOf(item.getRankValue()));
    }

    /**
     * Passes 0 as the layout resource id to BaseQuickAdapter; the constructor is protected, so
     * instances come from subclasses or this package.
     */
    protected RankContentAdapter() {
        super(0);
    }
}
