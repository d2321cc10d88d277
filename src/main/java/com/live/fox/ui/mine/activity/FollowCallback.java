/*
 * Handles the reply to a follow or unfollow request for one fan row. On code 0 it shows a success
 * toast if requested, inverts that row's follow flag and redraws the list. Otherwise it shows the
 * server message as a failure tip.
 */
package com.live.fox.ui.mine.activity;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Follow;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

public final class FollowCallback extends JsonCallback<String> {
    public final MyFansActivity activity;
    public final boolean showToast;
    public final int position;
    public final Follow follow;

    public FollowCallback(MyFansActivity activity, boolean showToast, int position, Follow follow) {
        this.activity = activity;
        this.showToast = showToast;
        this.position = position;
        this.follow = follow;

    }

    @Override
    public final void onSuccess(int code, String msg, String data) {
        if (data != null) {
            LogUtils2.log(code + "," + msg + "," + new Gson().toJson(data));
        }
        if (code == 0) {
            if (showToast) {
                ToastUtils.show(activity.getString(R.string.successFocus));
            }
            // The new flag is the negation of the Follow captured when the request was sent,
            // written onto the adapter item at that position. For example, a captured false makes
            // the row's flag true, whatever value the item holds now.
            activity.fansAdapter.getItem(position).setFollow(!follow.isFollow());
            activity.fansAdapter.notifyDataSetChanged();
        } else {
            activity.showToastTip(false, msg);
        }
    }
}
