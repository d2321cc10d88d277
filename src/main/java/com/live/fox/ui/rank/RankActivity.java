/*
 * Shows four ranking groups on one screen, each a tab strip over a ViewPager of RankFragment2
 * pages. Pages are built with the activity as RankFragment2.newInstance(group, period) and are
 * held both in named fields and in one array per group. onCreate pairs each array with a title
 * array of the same order and length, puts them in a TabPagerAdapter and binds the strip. The
 * fourth group's header, strip and pager are shown or hidden by two flags, and on each resume four
 * callbacks are registered on RequestDispatcher, keyed 1 to 4.
 */
package com.live.fox.ui.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;

import config.AppFlags;
import app.state.UserConfig;
import app.net2.RequestDispatcher;
import anchor.rank.RankFirstPageCallback;
import anchor.rank.RankFragment2;
import anchor.rank.RankPageCallback;
import anchor.rank.RankSecondPageCallback;
import anchor.rank.RankThirdPageCallback;
import pager.TabPagerAdapter;

public class RankActivity extends BaseHeadActivity {
    /**
     * Group one has four periods; the other groups have three, so their arrays hold three pages.
     */
    public final RankFragment2[] typeOneFragments = new RankFragment2[4];
    public final RankFragment2 typeOneDayFragment, typeOneYesterdayFragment, typeOneWeekFragment, typeOneMonthFragment;
    public final RankFragment2[] typeTwoFragments = new RankFragment2[3];
    public final RankFragment2 typeTwoDayFragment, typeTwoWeekFragment, typeTwoTotalFragment;
    public final RankFragment2[] typeThreeFragments = new RankFragment2[3];
    public final RankFragment2 typeThreeDayFragment, typeThreeWeekFragment, typeThreeMonthFragment;
    public final RankFragment2[] typeFourFragments = new RankFragment2[3];
    public final RankFragment2 typeFourDayFragment, typeFourWeekFragment, typeFourMonthFragment;
    public TabPagerAdapter typeOneAdapter, typeTwoAdapter, typeThreeAdapter, typeFourAdapter;

    public static final int DEFAULT_TAB = 0;

    public RankActivity() {
        // Period codes for group one go 1, 4, 2, 3 in array order, so index 1 (code 4) is the
        // yesterday tab and index 2 (code 2) is the week tab, matching typeOneTitles.
        typeOneDayFragment = RankFragment2.newInstance(1, 1);
        typeOneFragments[0] = typeOneDayFragment;
        typeOneYesterdayFragment = RankFragment2.newInstance(1, 4);
        typeOneFragments[1] = typeOneYesterdayFragment;
        typeOneWeekFragment = RankFragment2.newInstance(1, 2);
        typeOneFragments[2] = typeOneWeekFragment;
        typeOneMonthFragment = RankFragment2.newInstance(1, 3);
        typeOneFragments[3] = typeOneMonthFragment;

        // In group two, code 3 is titled total, while in groups three and four code 3 is titled
        // month.
        typeTwoDayFragment = RankFragment2.newInstance(2, 1);
        typeTwoFragments[0] = typeTwoDayFragment;
        typeTwoWeekFragment = RankFragment2.newInstance(2, 2);
        typeTwoFragments[1] = typeTwoWeekFragment;
        typeTwoTotalFragment = RankFragment2.newInstance(2, 3);
        typeTwoFragments[2] = typeTwoTotalFragment;

        typeThreeDayFragment = RankFragment2.newInstance(3, 1);
        typeThreeFragments[0] = typeThreeDayFragment;
        typeThreeWeekFragment = RankFragment2.newInstance(3, 2);
        typeThreeFragments[1] = typeThreeWeekFragment;
        typeThreeMonthFragment = RankFragment2.newInstance(3, 3);
        typeThreeFragments[2] = typeThreeMonthFragment;

        // Group four uses codes 1, 2, 3 in order for today, week and month, the same as group
        // three.
        typeFourDayFragment = RankFragment2.newInstance(4, 1);
        typeFourFragments[0] = typeFourDayFragment;
        typeFourWeekFragment = RankFragment2.newInstance(4, 2);
        typeFourFragments[1] = typeFourWeekFragment;
        typeFourMonthFragment = RankFragment2.newInstance(4, 3);
        typeFourFragments[2] = typeFourMonthFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank_activity);
        WindowUtils.setFullScreen(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.rankBan), true);
        SlidingTabLayout tabLayout1 = findViewById(R.id.tabLayout_1);
        ViewPager viewPager1 = findViewById(R.id.viewpaget_1);
        SlidingTabLayout tabLayout2 = findViewById(R.id.tabLayout_2);
        ViewPager viewPager2 = findViewById(R.id.viewpaget_2);
        SlidingTabLayout tabLayout3 = findViewById(R.id.tabLayout_3);
        ViewPager viewPager3 = findViewById(R.id.viewpaget_3);
        TextView tvHall = findViewById(R.id.title_4);
        SlidingTabLayout tabLayout4 = findViewById(R.id.tabLayout_4);
        ViewPager viewPager4 = findViewById(R.id.viewpaget_4);
        // Each title array must list its labels in the same order as its group's fragment array; a
        // shorter title array would make the matching loop below throw
        // ArrayIndexOutOfBoundsException.
        String[] typeOneTitles = {
                getString(R.string.today),
                getString(R.string.yesBan),
                getString(R.string.weekBan),
                getString(R.string.yueban),
        };
        String[] typeTwoTitles = {
                getString(R.string.today),
                getString(R.string.weekBan),
                getString(R.string.totalBan),
        };
        String[] typeThreeTitles = {
                getString(R.string.today),
                getString(R.string.weekBan),
                getString(R.string.yueban),
        };
        String[] typeFourTitles = {
                getString(R.string.today),
                getString(R.string.weekBan),
                getString(R.string.yueban),
        };
        // All four adapters share the activity's support FragmentManager, and each strip is bound
        // only after its pager has an adapter.
        typeOneAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < typeOneFragments.length; i++) {
            typeOneAdapter.addFragment(typeOneFragments[i], typeOneTitles[i]);
        }
        viewPager1.setAdapter(typeOneAdapter);
        tabLayout1.setViewPager(viewPager1);
        typeTwoAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < typeTwoFragments.length; i++) {
            typeTwoAdapter.addFragment(typeTwoFragments[i], typeTwoTitles[i]);
        }
        viewPager2.setAdapter(typeTwoAdapter);
        tabLayout2.setViewPager(viewPager2);
        typeThreeAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < typeThreeFragments.length; i++) {
            typeThreeAdapter.addFragment(typeThreeFragments[i], typeThreeTitles[i]);
        }
        viewPager3.setAdapter(typeThreeAdapter);
        tabLayout3.setViewPager(viewPager3);
        typeFourAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < typeFourFragments.length; i++) {
            typeFourAdapter.addFragment(typeFourFragments[i], typeFourTitles[i]);
        }
        viewPager4.setAdapter(typeFourAdapter);
        tabLayout4.setViewPager(viewPager4);
        // The fourth group is hidden only when AppFlags.hallTabEnabled is true and
        // UserConfig.showHallTab is false; for example, flag on with showHallTab off gives GONE
        // for all three views, while flag off shows them whatever showHallTab holds.
        if (AppFlags.hallTabEnabled) {
            if (UserConfig.showHallTab) {
                tvHall.setVisibility(View.VISIBLE);
                tabLayout4.setVisibility(View.VISIBLE);
                viewPager4.setVisibility(View.VISIBLE);
            } else {
                tvHall.setVisibility(View.GONE);
                tabLayout4.setVisibility(View.GONE);
                viewPager4.setVisibility(View.GONE);
            }
        } else {
            tvHall.setVisibility(View.VISIBLE);
            tabLayout4.setVisibility(View.VISIBLE);
            viewPager4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because this runs in onResume, registration repeats on every return to the screen, each
        // time with new callback objects for keys 1 to 4.
        RequestDispatcher.register(1, new RankFirstPageCallback(this));
        RequestDispatcher.register(2, new RankPageCallback(this));
        RequestDispatcher.register(3, new RankSecondPageCallback(this));
        RequestDispatcher.register(4, new RankThirdPageCallback(this));
    }
}
