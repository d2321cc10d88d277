/*
 * Replaces ShareActivity's list of invited users with the returned list and pushes it to the
 * adapter. A failed or null response leaves the old rows and toasts the description.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.ShareUserInfo;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class ShareListCallback extends JsonCallback<List<ShareUserInfo>> {

    public final ShareActivity activity;

    public ShareListCallback(ShareActivity homeFragment) {
        this.activity = homeFragment;
    }

    @Override
    public void onSuccess(int code, String desc, List<ShareUserInfo> data) {
        List<ShareUserInfo> dataList = data;
        if (code == 0 && dataList != null) {
            // Clearing before adding means a repeated load replaces the rows instead of appending
            // duplicates.
            activity.items.clear();
            activity.items.addAll(dataList);
            if (activity.items != null) {
                activity.adapter.setList(activity.items);
            }
        } else {
            ToastUtils.show(desc);
        }
    }
}
