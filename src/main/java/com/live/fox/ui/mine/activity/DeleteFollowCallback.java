/*
 * Removes one followed user from MyFollowActivity's list after the unfollow request returns code
 * 0, using the row position captured when the request was made.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;

public final class DeleteFollowCallback extends JsonCallback {

    public final MyFollowActivity activity;
    public final int position;

    public DeleteFollowCallback(MyFollowActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFinish() {
        // The loading indicator is cleared in onFinish, so it goes away whether the request
        // succeeds or fails.
        super.onFinish();
        activity.hideLoading();
    }

    @Override
    public void onSuccess(int code, String desc, Object data) {
        if (code == 0) {
            // The row is removed by the index captured at request time, so the list must not be
            // reordered while the request is pending.
            activity.followAdapter.getData().remove(position);
            activity.followAdapter.notifyDataSetChanged();
            if (activity.followAdapter.getData().size() == 0) {
                activity.showEmptyView(activity.getString(R.string.canNotEmpty));
            }
        } else {
            activity.showToastTip(false, desc);
        }
    }

}
