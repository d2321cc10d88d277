/*
 * Handles the ranking response for RankDetaiActivity by writing straight into that activity's
 * public fields and views. On a zero code with a non-empty list it stores the full list in
 * rankList, resets the three podium slots, fills them from entries 0 to 2, and hands the entries
 * from index 3 onward to rankAdapter, whose rows are then numbered from 4. A non-zero code only
 * shows msg as a toast, while a zero code with a null or empty list leaves the screen as it was.
 */
package anchor.rank;

import android.view.View;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.rank.RankDetaiActivity;
import com.live.fox.utils.ViewUtils;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class RankDetailCallback extends JsonCallback {
    public final RankDetaiActivity activity;

    public RankDetailCallback(RankDetaiActivity context) {
        this.activity = context;
    }

    @Override
    public void onSuccess(final int code, final String msg, final Object resultData) {

        // The cast is unchecked: a resultData that is not a List fails here with
        // ClassCastException, while wrong element types would only fail when an entry is used.
        List<Rank> rankUserInfoRespons = (List<Rank>) resultData;
        if (code == 0) {
            if (rankUserInfoRespons != null && rankUserInfoRespons.size() != 0) {

                // Clearing before addAll replaces the stored list, so a repeated response does not
                // double the entries.
                activity.rankList.clear();
                activity.rankList.addAll(rankUserInfoRespons);

                // Every slot is first set back to hidden with its empty background, so with fewer
                // than three entries the unused slots stay blank; two entries leave slot 3
                // invisible on rank3_none.
                activity.rank1Image.setVisibility(View.INVISIBLE);
                activity.rank2Image.setVisibility(View.INVISIBLE);
                activity.rank3Image.setVisibility(View.INVISIBLE);
                activity.rank1Layout.setVisibility(View.INVISIBLE);
                activity.rank2Layout.setVisibility(View.INVISIBLE);
                activity.rank3Layout.setVisibility(View.INVISIBLE);
                activity.rank1Background.setImageResource(R.drawable.rank1_none);
                activity.rank2Background.setImageResource(R.drawable.rank2_none);
                activity.rank3Background.setImageResource(R.drawable.rank3_none);

                // Collects only the entries past the podium, in their original order, for the list
                // adapter.
                ArrayList<Rank> data = new ArrayList<>();
                for (int i = 0; i < rankUserInfoRespons.size(); i++) {
                    final Rank rankUserInfo = rankUserInfoRespons.get(i);
                    switch (i) {
                        case 0:
                            // Hidden entries show the placeholder avatar and the mysteriousMan
                            // string instead of their own.
                            if (rankUserInfo.getRankHidden() == 0) {
                                ImageLoader.loadImage(activity, rankUserInfo.getAvatar(), activity.rank1Image);
                                activity.rank1Name.setText(rankUserInfo.getNickname());
                            } else {
                                activity.rank1Image.setImageResource(R.drawable.ic_shenmi);
                                activity.rank1Name.setText(activity.getString(com.live.bw.R.string.mysteriousMan));
                            }
                            // Set after the content, which undoes the reset above for this slot
                            // only.
                            activity.rank1Image.setVisibility(View.VISIBLE);
                            activity.rank1Layout.setVisibility(View.VISIBLE);
                            activity.rank1Background.setImageResource(R.drawable.rank1_detail);
                            activity.rank1Info.setText(FileUtils.formatAmountLong(rankUserInfo.getRankValue()) + "");
                            // Same badge rule as the list rows: a non-zero liveId and a pageType
                            // that is neither 2 nor 4.
                            if (rankUserInfo.getLiveId() != 0 && activity.pageType != 2 && activity.pageType != 4) {
                                ImageLoader.loadDrawable(activity, R.drawable.zhibozhonga, activity.rank1Badge);
                                activity.rank1Badge.setVisibility(View.VISIBLE);
                            } else activity.rank1Badge.setVisibility(View.GONE);
                            break;
                        case 1:
                            if (rankUserInfo.getRankHidden() == 0) {
                                ImageLoader.loadImage(activity, rankUserInfo.getAvatar(), activity.rank2Image);
                                activity.rank2Name.setText(rankUserInfo.getNickname());
                            } else {
                                activity.rank2Image.setImageResource(R.drawable.ic_shenmi);
                                activity.rank2Name.setText(activity.getString(com.live.bw.R.string.mysteriousMan));
                            }
                            activity.rank2Image.setVisibility(View.VISIBLE);
                            activity.rank2Layout.setVisibility(View.VISIBLE);
                            activity.rank2Background.setImageResource(R.drawable.rank2_detail);
                            activity.rank2Info.setText(FileUtils.formatAmountLong(rankUserInfo.getRankValue()) + "");
                            if (rankUserInfo.getLiveId() != 0 && activity.pageType != 2 && activity.pageType != 4) {
                                ImageLoader.loadDrawable(activity, R.drawable.zhibozhonga, activity.rank2Badge);
                                activity.rank2Badge.setVisibility(View.VISIBLE);
                            } else activity.rank2Badge.setVisibility(View.GONE);
                            break;
                        case 2:
                            if (rankUserInfo.getRankHidden() == 0) {
                                ImageLoader.loadImage(activity, rankUserInfo.getAvatar(), activity.rank3Image);
                                activity.rank3Name.setText(rankUserInfo.getNickname());
                            } else {
                                activity.rank3Image.setImageResource(R.drawable.ic_shenmi);
                                activity.rank3Name.setText(activity.getString(com.live.bw.R.string.mysteriousMan));
                            }
                            activity.rank3Image.setVisibility(View.VISIBLE);
                            activity.rank3Layout.setVisibility(View.VISIBLE);
                            activity.rank3Background.setImageResource(R.drawable.rank3_detail);
                            activity.rank3Info.setText(FileUtils.formatAmountLong(rankUserInfo.getRankValue()) + "");
                            if (rankUserInfo.getLiveId() != 0 && activity.pageType != 2 && activity.pageType != 4) {
                                ImageLoader.loadDrawable(activity, R.drawable.zhibozhonga, activity.rank3Badge);
                                activity.rank3Badge.setVisibility(View.VISIBLE);
                            } else activity.rank3Badge.setVisibility(View.GONE);
                            break;
                        default:
                            // Index 3 and beyond goes to the list instead of a podium slot.
                            data.add(rankUserInfo);
                            break;
                    }
                }
                // setNewData swaps in the remaining entries; with three or fewer entries the list
                // becomes empty.
                activity.rankAdapter.setNewData(data);
                // The bottom layout is only ever shown here and never hidden, so with an empty
                // list it keeps whatever state it had.
                if (activity.rankAdapter.getData().size() > 0) {
                    ViewUtils.show(activity.bottomRankLayout);
                }
            }
        } else {

            // A non-zero code changes no view and only reports msg.
            activity.showToastTip(false, msg);
        }
    }
}
