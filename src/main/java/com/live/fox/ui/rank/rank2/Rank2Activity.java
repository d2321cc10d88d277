/*
 * Looks up the pager and tab strip, wires the back button to ClickDispatcher2 type 29, then posts
 * the rank list request and leaves building the tabs to RankTabsCallback with this activity.
 */
package com.live.fox.ui.rank.rank2;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.view.tab.SlidingTabLayout;

import app.net2.BaseRequest;
import app.rank.RankTabsCallback;
import app.ui.click.ClickDispatcher2;

/**
 * Rank lists: one tab (RankTabsFragment) per rank configured on the server (RankTabsCallback).
 */
public class Rank2Activity extends BaseActivity {

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank2);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher2(this, 29));
        // The views are found before the request is posted, so they are already set on the
        // activity the callback receives.
        BaseRequest.post("", UrlBuilder.appendPath(new StringBuilder(), "/fuse-client/rank/list"),
                BaseRequest.buildParams(), new RankTabsCallback(this));
    }
}
