/*
 * Handles taps on the list rows below the podium by opening the user detail screen for the tapped
 * entry's uid. Rows whose rankHidden is nonzero do nothing, which matches the placeholder
 * RankAdapter shows for them.
 */
package anchor.rank;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.mine.activity.UserDetailActivity;

public final class RankItemClickListener implements OnItemClickListener {
    public final RankFragment fragment;

    public RankItemClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Rank rank = (Rank) adapter.getData().get(position);
        if (rank.getRankHidden() == 0) {
            RankFragment fragment = this.fragment;

            UserDetailActivity.launch(fragment.getActivity(), rank.getUid());
        }
    }
}
