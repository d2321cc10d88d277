/*
 * Opens the user detail screen for a podium place when its layout is tapped. The position code
 * chooses which list element supplies the uid: code 0 reads element 0, and any other code reads
 * element 2.
 */
package anchor.rank;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.live.fox.data.entity.Rank;
import com.live.fox.ui.mine.activity.UserDetailActivity;

import java.util.List;

public final class RankClickListener implements View.OnClickListener {
    public final int position;
    public final RankFragment fragment;
    public final List ranks;

    public RankClickListener(int i, RankFragment fragment, List list) {
        this.position = i;
        this.fragment = fragment;
        this.ranks = list;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        List list = ranks;
        Fragment fragment = this.fragment;

        // The case codes are not list indices. RankFragment registers code 1 for third place,
        // which falls through to the default branch and reads element 2; this is only registered
        // once the list has a third entry.
        switch (i) {
            case 0: {
                int page = RankFragment.defaultPage;
                UserDetailActivity.launch(fragment.getActivity(), ((Rank) list.get(0)).getUid());
                break;
            }
            default: {
                int page = RankFragment.defaultPage;
                UserDetailActivity.launch(fragment.getActivity(), ((Rank) list.get(2)).getUid());
                break;
            }
        }
    }
}
