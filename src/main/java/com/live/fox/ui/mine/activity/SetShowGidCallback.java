/*
 * Applies a successful show-gift change on MyPronActivity. It records the chosen gid as the
 * selected car's show gid, then redraws the prop list so the check box follows it.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;

public final class SetShowGidCallback extends JsonCallback<String> {

    public final MyPronActivity activity;
    public final int gid;

    public SetShowGidCallback(MyPronActivity activity, int gid) {
        this.activity = activity;
        this.gid = gid;
    }

    @Override
    public void onSuccess(int code, String desc, String data) {
        // If no car has been loaded yet, the response is treated like a failure and the server's
        // description is shown.
        if (code == 0 && activity.selectedCar != null) {
            activity.selectedCar.setShowGid(gid);
            activity.propAdapter.notifyDataSetChanged();
            activity.showToastTip(true, activity.getString(R.string.liveRoomSet));
        } else {
            activity.showToastTip(false, desc);
        }
    }

}
