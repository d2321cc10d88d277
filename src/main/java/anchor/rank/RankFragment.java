/*
 * Shows one ranking list as a three-place podium with a scrolling list of the remaining entries
 * below it. onCreateView inflates the layout, finds the podium and list views, hides them, and
 * wires a RankAdapter with a RankItemClickListener. showRanks writes to those views, so it must
 * run after onCreateView. Each showRanks call resets the podium, fills places one to three from
 * the first three entries, and gives the rest to the adapter, falling back to an empty view when
 * there are none. The bottom layout becomes visible only when the adapter ends up with no data.
 */
package anchor.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.data.entity.Rank;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment2 {
    /** The fragment's view, inflated once in onCreateView and kept across view re-creation. */
    public View rootView;
    public static final int defaultPage;

    /**
     * Podium views are numbered by place: the 1 fields show list element 0, the 2 fields show
     * element 1, and the 3 fields show element 2.
     */
    public ShapeableImageView avatarRank1, avatarRank2, avatarRank3;
    public LinearLayout layoutRank1, layoutRank2, layoutRank3;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RankAdapter rankAdapter;
    /**
     * Starts invisible, and showRanks makes it visible only when the adapter holds no rows after
     * the update.
     */
    public RelativeLayout bottomRankLayout;
    public TextView nameRank1, nameRank2, nameRank3;
    public TextView valueRank1, valueRank2, valueRank3;

    static {
        defaultPage = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework attaches the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.anchorrank_fragment, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("pageType");
        }
        View view = rootView;
        avatarRank2 = (ShapeableImageView) view.findViewById(R.id.iv_rank2);
        layoutRank2 = (LinearLayout) view.findViewById(R.id.ll_rank2);
        avatarRank1 = (ShapeableImageView) view.findViewById(R.id.iv_rank1);
        layoutRank1 = (LinearLayout) view.findViewById(R.id.ll_rank1);
        avatarRank3 = (ShapeableImageView) view.findViewById(R.id.iv_rank3);
        layoutRank3 = (LinearLayout) view.findViewById(R.id.ll_rank3);
        recyclerView = (RecyclerView) view.findViewById(R.id.refresh_merge_recycler_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_merge_smart_layout);
        bottomRankLayout = (RelativeLayout) view.findViewById(R.id.layout_bottomrank);
        nameRank2 = (TextView) view.findViewById(R.id.tv_name2);
        valueRank2 = (TextView) view.findViewById(R.id.tv_value2);
        nameRank1 = (TextView) view.findViewById(R.id.tv_name1);
        valueRank1 = (TextView) view.findViewById(R.id.tv_value1);
        nameRank3 = (TextView) view.findViewById(R.id.tv_name3);
        valueRank3 = (TextView) view.findViewById(R.id.tv_value3);
        // Everything starts invisible, so no empty podium slots appear before the first showRanks
        // call fills them.
        bottomRankLayout.setVisibility(View.INVISIBLE);
        layoutRank1.setVisibility(View.INVISIBLE);
        layoutRank2.setVisibility(View.INVISIBLE);
        layoutRank3.setVisibility(View.INVISIBLE);
        // Pure scroll mode is set by writing the field directly, while load-more is enabled both
        // through its field and through the setter.
        refreshLayout.mEnablePureScrollMode = true;
        refreshLayout.mEnableLoadMore = true;
        refreshLayout.setEnableLoadMore(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Orientation 1 is LinearLayoutManager's vertical orientation, so the rows stack top to
        // bottom.
        linearLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list; showRanks later replaces its contents through
        // setNewData.
        rankAdapter = new RankAdapter(this, new ArrayList());
        recyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new RankItemClickListener(this));
        return rootView;
    }

    public final void showRanks(List<Rank> list) {
        // Returns early when the fragment is not attached, because getString and getActivity below
        // need a host activity.
        if (!isAdded()) return;
        // Visibility and values are reset first, so places that a shorter list does not reach stay
        // hidden with a value of 0 instead of keeping a previous call's data.
        layoutRank1.setVisibility(View.INVISIBLE);
        layoutRank2.setVisibility(View.INVISIBLE);
        layoutRank3.setVisibility(View.INVISIBLE);
        valueRank1.setText("0");
        valueRank2.setText("0");
        valueRank3.setText("0");

        // Collects the entries from index 3 onward; these become the adapter's rows.
        ArrayList<Rank> userlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Rank rank = (Rank) list.get(i);
            switch (i) {
                case 0:
                    layoutRank1.setVisibility(View.VISIBLE);
                    valueRank1.setText(FileUtils.formatNumber(rank.getRankValue()));
                    // Only an entry with rankHidden 0 gets a click listener and its real name and
                    // avatar. A hidden first place shows the placeholder name and image instead.
                    if (rank.getRankHidden() == 0) {
                        layoutRank1.setOnClickListener(new RankClickListener(0, this, list));
                        nameRank1.setText(rank.getNickname());
                        ImageLoader.loadImage(getActivity(), rank.getAvatar(), avatarRank1);
                        break;
                    } else {
                        nameRank1.setText(getString(com.live.bw.R.string.mysteriousMan));
                        avatarRank1.setImageResource(R.drawable.ic_shenmi);
                        break;
                    }
                case 1:
                    layoutRank2.setVisibility(View.VISIBLE);
                    valueRank2.setText(FileUtils.formatNumber(rank.getRankValue()));
                    if (rank.getRankHidden() == 0) {
                        layoutRank2.setOnClickListener(new com.chad.library.adapter.base.a_2(7,this, list));
                        nameRank2.setText(rank.getNickname());
                        ImageLoader.loadImage(getActivity(), rank.getAvatar(), avatarRank2);
                    } else {
                        nameRank2.setText(getString(com.live.bw.R.string.mysteriousMan));
                        avatarRank2.setImageResource(R.drawable.ic_shenmi);
                    }
                    break;
                case 2:
                    layoutRank3.setVisibility(View.VISIBLE);
                    valueRank3.setText(FileUtils.formatNumber(rank.getRankValue()));
                    if (rank.getRankHidden() == 0) {
                        // Third place passes code 1, which RankClickListener resolves through its
                        // default branch to list element 2.
                        layoutRank3.setOnClickListener(new RankClickListener(1, this, list));
                        nameRank3.setText(rank.getNickname());
                        ImageLoader.loadImage(getActivity(), rank.getAvatar(), avatarRank3);
                        break;
                    } else {
                        nameRank3.setText(getString(com.live.bw.R.string.mysteriousMan));
                        avatarRank3.setImageResource(R.drawable.ic_shenmi);
                        break;
                    }
                default:
                    userlist.add(rank);
                    break;
            }
        }
        // When no entries remain past the podium, the adapter shows its empty view and all three
        // podium layouts are made visible, even places the list did not fill. For example, a
        // two-entry list leaves place three visible with value 0.
        if (userlist.size() == 0) {
            EmptyViewUtils.showEmpty(recyclerView, rankAdapter);
            layoutRank1.setVisibility(View.VISIBLE);
            layoutRank2.setVisibility(View.VISIBLE);
            layoutRank3.setVisibility(View.VISIBLE);
        } else {
            rankAdapter.setNewData(userlist);
        }
        // Checks the adapter's data after the update rather than userlist, because the empty
        // branch does not call setNewData.
        if (rankAdapter.getData().size() > 0) {
            ViewUtils.hide(bottomRankLayout);
        } else {
            bottomRankLayout.setVisibility(View.VISIBLE);
        }
    }
}
