/*
 * Shows an anchor's rankings in two swipeable tabs, daily and monthly, each a RankFragment told
 * its period through a "pageType" argument. onCreate sets up the full-screen window and title,
 * fills a tab pager from the fragment array and a matching title array, and then posts one request
 * for the anchor's rank list. That request carries the anchor id from the launching intent and is
 * handled by an AnchorRankCallback built on this activity.
 */
package com.live.fox.ui.rank;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;

import java.util.HashMap;

import app.net2.BaseRequest;
import anchor.rank.AnchorRankCallback;
import anchor.rank.RankFragment;
import pager.TabPagerAdapter;

//主播排名
public class AnchorRankActivity extends BaseHeadActivity {
    public final BaseFragment2[] fragments = new BaseFragment2[2];
    public final RankFragment todayFragment, monthFragment;
    public long anchorId;
    public TabPagerAdapter<BaseFragment2> pagerAdapter;

    public static final int DEFAULT_PAGE = 0;

    /**
     * Fragments and their arguments are made when the activity object is built, so both exist
     * before onCreate adds them to the pager.
     */
    public AnchorRankActivity() {
        todayFragment = new RankFragment();
        Bundle todayArgs = new Bundle();
        todayArgs.putInt("pageType", 1); // Page 1: Daily
        todayFragment.setArguments(todayArgs);

        monthFragment = new RankFragment();
        Bundle monthArgs = new Bundle();
        monthArgs.putInt("pageType", 2); // Page 2: Monthly
        monthFragment.setArguments(monthArgs);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anchorrank_activity);
        // A missing extra leaves anchorId at 0, and 0 is then sent as is in the request.
        anchorId = getIntent().getLongExtra("anchorId", 0L);
        WindowUtils.setFullScreen(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.anchorBan), true);
        SlidingTabLayout tabLayout = findViewById(R.id.tabLayout_);
        ViewPager viewPager = findViewById(R.id.viewpager_);
        fragments[0] = todayFragment;
        fragments[1] = monthFragment;
        pagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager());
        String[] titles = {
                getString(R.string.today),
                getString(R.string.yueban),
        };
        // Index i pairs fragments[i] with titles[i], so both arrays must keep the same length and
        // order: 0 is today, 1 is month.
        for (int i = 0; i < fragments.length; i++) {
            pagerAdapter.addFragment(fragments[i], titles[i]);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        AnchorRankCallback callback = new AnchorRankCallback(this);
        // The url is built from the fixed rank-list path, and the request params start from
        // BaseRequest.buildParams before anchorId is added.
        String url = UrlBuilder.build(new StringBuilder(), "/fuse-client/rank/anchor/list");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("anchorId", anchorId);
        BaseRequest.post("", url, params, callback);
    }
}
