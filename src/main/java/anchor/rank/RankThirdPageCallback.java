/*
 * Same flow as the other page callbacks, but for RankActivity's type-four fragments. The
 * rankList1, rankList2 and rankList3 arrays from the JSON string payload go to the day, week and
 * month fragments in that order. A nonzero status shows the server message, and parse failures are
 * logged and shown as the jiexiWrong toast.
 */
package anchor.rank;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.rank.RankActivity;
import com.live.fox.utils.LogUtils2;

import java.util.ArrayList;

import util.AppUtils;

import org.json.JSONObject;

public final class RankThirdPageCallback extends JsonCallback {
    public final RankActivity activity;

    public RankThirdPageCallback(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int index, String message, Object obj) {
        String str = (String) obj;
        RankActivity activity = this.activity;

        // The payload is not null-checked. With status 0 and no payload, the exception from the
        // JSON parsing lands in the catch and produces the parse-error toast.
        if (index == 0) {
            try {
                // All three lists must parse before any fragment changes. A key missing from the
                // response makes opt return null and toString throw, so nothing is shown and the
                // toast appears instead.
                ArrayList<Rank> rankList1 = AppUtils.parseList(Rank[].class, new JSONObject(str).opt("rankList1").toString());
                ArrayList<Rank> rankList2 = AppUtils.parseList(Rank[].class, new JSONObject(str).opt("rankList2").toString());
                ArrayList<Rank> rankList3 = AppUtils.parseList(Rank[].class, new JSONObject(str).opt("rankList3").toString());
                activity.typeFourDayFragment.showRanks(rankList1);
                activity.typeFourWeekFragment.showRanks(rankList2);
                activity.typeFourMonthFragment.showRanks(rankList3);
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
                activity.showToastTip(false, activity.getString(R.string.jiexiWrong));
            }
        } else {
            activity.showToastTip(false, message);
        }
    }
}
