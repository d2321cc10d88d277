/*
 * Handles the single reply that carries the day, yesterday, week and month rankings of rank type
 * one. Each of the four lists is parsed from its own key in the JSON body, and each result is
 * handed to the matching fragment of the activity. A failure code or a parse failure shows a toast
 * instead.
 */
package anchor.rank;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.rank.RankActivity;
import com.live.fox.utils.LogUtils2;

import org.json.JSONObject;

import java.util.ArrayList;

import util.AppUtils;

/**
 * Parses the four rank lists of rank type one (day, yesterday, week, month) from one JSON body.
 */
public final class RankFirstPageCallback extends JsonCallback {
    public final RankActivity activity;

    public RankFirstPageCallback(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String message, Object obj) {
        // The reply body is expected to be a String; any other type throws ClassCastException
        // before the try block.
        String body = (String) obj;
        if (code == 0 && body != null) {
            try {
                // A missing key makes opt return null, so calling toString on it throws, and the
                // catch below shows the jiexiWrong toast.
                JSONObject json = new JSONObject(body);
                ArrayList<Rank> day = AppUtils.parseList(Rank[].class, json.opt("rankList1").toString());
                ArrayList<Rank> yesterday = AppUtils.parseList(Rank[].class, json.opt("rankList2").toString());
                ArrayList<Rank> week = AppUtils.parseList(Rank[].class, json.opt("rankList3").toString());
                ArrayList<Rank> month = AppUtils.parseList(Rank[].class, json.opt("rankList4").toString());
                // All four lists are parsed before any fragment is updated, so a parse failure
                // leaves every fragment unchanged.
                activity.typeOneDayFragment.showRanks(day);
                activity.typeOneYesterdayFragment.showRanks(yesterday);
                activity.typeOneWeekFragment.showRanks(week);
                activity.typeOneMonthFragment.showRanks(month);
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
                activity.showToastTip(false, activity.getString(R.string.jiexiWrong));
            }
        } else {
            activity.showToastTip(false, message);
        }
    }
}
