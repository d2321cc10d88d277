/*
 * Handles the reply to a follow or unfollow request for one podium slot of a RankTabsFragment.
 * When the request finishes it hides the fragment's loading indicator, and on success it flips the
 * rank's follow flag and rebinds that slot.
 */
package app.rank;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Rank;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.LogUtils2;

public final class FollowCallback extends JsonCallback<String> {
    public final Rank rank;
    public final int position;
    public final RankTabsFragment fragment;

    public FollowCallback(int position, Rank rank, RankTabsFragment fragment) {
        this.fragment = fragment;
        this.rank = rank;
        this.position = position;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        fragment.hideLoading();
    }

    @Override
    public final void onSuccess(int code, String msg, String result) {
        if (result != null) {
            LogUtils2.log("follow result : " + result);
        }
        // Success needs both code 0 and a non-null body; anything else shows the server message as
        // a toast and leaves the flag as it was.
        if (code == 0 && result != null) {
            Rank rank2 = rank;
            rank2.setFollow(!rank2.isFollow());
            fragment.bindRankItem(position, rank2);
        } else {
            ToastUtils.show(msg);
        }
    }
}
