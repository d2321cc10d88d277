/*
 * Parses a JSON string response with the keys rankList1 to rankList3 into Rank lists and shows
 * them in RankActivity's type-three day, week and month fragments. A nonzero status shows the
 * server message as a toast. Any exception during parsing is logged and answered with the
 * jiexiWrong toast.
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

public final class RankSecondPageCallback extends JsonCallback {
    public final RankActivity activity;

    public RankSecondPageCallback(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int index, String message, Object obj) {
        String str = (String) obj;
        RankActivity activity = this.activity;

        // Only the status is checked here. A null payload with status 0 therefore reaches the
        // JSONObject constructor, and the exception it raises is reported through the catch as a
        // parse error.
        if (index == 0) {
            try {
                // Parsing all three lists before calling showRanks means a failure on any key
                // leaves all three fragments untouched. A missing key gives null from opt, which
                // then throws on toString.
                ArrayList<Rank> rankList1 = AppUtils.parseList(Rank[].class, new JSONObject(str).opt("rankList1").toString());
                ArrayList<Rank> rankList2 = AppUtils.parseList(Rank[].class, new JSONObject(str).opt("rankList2").toString());
                ArrayList<Rank> rankList3 = AppUtils.parseList(Rank[].class, new JSONObject(str).opt("rankList3").toString());
                activity.typeThreeDayFragment.showRanks(rankList1);
                activity.typeThreeWeekFragment.showRanks(rankList2);
                activity.typeThreeMonthFragment.showRanks(rankList3);
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
                activity.showToastTip(false, activity.getString(R.string.jiexiWrong));
            }
        } else {
            activity.showToastTip(false, message);
        }
    }
}
