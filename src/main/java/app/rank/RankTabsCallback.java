/*
 * Builds the ranking screen's tabs from the config list the server returns: one RankTabsFragment
 * per config entry, each given its entry under the "data" argument and labelled with the entry's
 * nickname. The filled adapter is set on the activity's pager, which is then linked to its tab
 * layout.
 */
package app.rank;

import android.os.Bundle;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.ui.rank.rank2.Rank2Activity;

import java.util.List;

import pager.TabPagerAdapter;

public final class RankTabsCallback extends JsonCallback<List<RankConfigBean>> {
    public final Rank2Activity activity;

    public RankTabsCallback(Rank2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, List<RankConfigBean> titles) {
        Rank2Activity this2 = this.activity;
        // A null or empty list leaves the pager and tabs unchanged.
        if (titles != null && titles.size() > 0) {
            TabPagerAdapter adapter = new TabPagerAdapter<RankTabsFragment>(this2.getSupportFragmentManager());
            for (RankConfigBean title : titles) {
                RankTabsFragment fragment = new RankTabsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", title);
                fragment.setArguments(bundle);
                adapter.addFragment(fragment, title.getNickname());
            }
            this2.viewPager.setAdapter(adapter);
            this2.tabLayout.setViewPager(this2.viewPager);
        }
    }

}
