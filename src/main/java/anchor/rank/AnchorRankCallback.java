/*
 * Routes the anchor ranking response into the activity's two rank fragments. When the status is 0
 * and an AnchorRank arrives, the day list goes to todayFragment and the all list goes to
 * monthFragment; in every other case the server message is shown as a toast.
 */
package anchor.rank;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.AnchorRank;
import com.live.fox.ui.rank.AnchorRankActivity;

public final class AnchorRankCallback extends JsonCallback {
    public final AnchorRankActivity activity;

    public AnchorRankCallback(AnchorRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int index, String message, Object obj) {
        AnchorRank anchorRank = (AnchorRank) obj;
        AnchorRankActivity activity = this.activity;
        // Both a nonzero status and a missing payload end in the toast. Each list is pushed only
        // when it is non-null, so a null list leaves that fragment showing what it had before.
        if (index != 0 || anchorRank == null) {
            activity.showToastTip(false, message);
        } else {
            if (anchorRank.getDayList() != null) {
                activity.todayFragment.showRanks(anchorRank.getDayList());
            }
            if (anchorRank.getAllList() != null) {
                activity.monthFragment.showRanks(anchorRank.getAllList());
            }
        }
    }
}
