/*
 * Handles a ranking response whose payload is a JSON string with the keys rankList1, rankList2 and
 * rankList3. Each list is parsed into Rank objects and passed to RankActivity's type-two day, week
 * and total fragments. A nonzero status or a null payload shows the server message, and any
 * parsing failure is logged and replaced by the jiexiWrong toast.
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

public final class RankPageCallback extends JsonCallback {
    public final RankActivity activity;

    public RankPageCallback(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int index, String message, Object obj) {
        String str = (String) obj;
        RankActivity activity = this.activity;

        // A null payload is sent to the message toast here, so the JSON parsing below only ever
        // sees a non-null string.
        if (index == 0 && str != null) {
            try {
                // Each list is read with opt, so a missing key gives null and its toString throws,
                // which the catch turns into the parse-error toast. All three lists are parsed
                // before any fragment is updated, so a failure leaves every fragment unchanged.
                ArrayList<Rank> rankList1 = AppUtils.parseList(Rank[].class, new JSONObject(str).opt("rankList1").toString());
                ArrayList<Rank> rankList2 = AppUtils.parseList(Rank[].class, new JSONObject(str).opt("rankList2").toString());
                ArrayList<Rank> rankList3 = AppUtils.parseList(Rank[].class, new JSONObject(str).opt("rankList3").toString());
                activity.typeTwoDayFragment.showRanks(rankList1);
                activity.typeTwoWeekFragment.showRanks(rankList2);
                activity.typeTwoTotalFragment.showRanks(rankList3);
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
                activity.showToastTip(false, activity.getString(R.string.jiexiWrong));
            }
        } else {
            activity.showToastTip(false, message);
        }
    }
}
