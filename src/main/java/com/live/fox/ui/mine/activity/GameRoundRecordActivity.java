/*
 * Shows one game's bet history as four tabs over a ViewPager. Each tab holds one DraveNorFragment,
 * which gets its tab index as the query type, plus the user's uid, the game name and the day range
 * passed in the intent.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.LotteryTypeHistoryBean;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;

import app.dialog.BaseFragment2;
import dravenor.DraveNorFragment;
import pager.TabPagerAdapter;

/**
 * The user's bets on one game of the game report, in tabs: all, not drawn, not won, won (the
 * queryType 0 to 3 of getLotteryDetailsHistory). Extras: "lotteryName", "nickName" (title) and
 * "type" (day range of the report: 0 today, 1 yesterday).
 */
public class GameRoundRecordActivity extends BaseHeadActivity {

    public final BaseFragment2[] fragments = new BaseFragment2[4];
    public TabPagerAdapter<BaseFragment2> pagerAdapter;

    /**
     * Packs the report row's game name and nickname with the day range: yesterday gives 1,
     * otherwise 0.
     */
    public static void actionStart(Context context, boolean yesterday, LotteryTypeHistoryBean.ResultListBean item) {
        Intent intent = new Intent(context, GameRoundRecordActivity.class);
        intent.putExtra("lotteryName", item.getLotteryName());
        intent.putExtra("nickName", item.getNickName());
        intent.putExtra("type", yesterday ? 1 : 0);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayout_view_pager);
        WindowUtils.init(this);
        StatusBarUtils.setDarkFont(this, false);
        String lotteryName = getIntent().getStringExtra("lotteryName");
        String nickName = getIntent().getStringExtra("nickName");
        // Without the extra, the fragments get DraveNorFragment.DEFAULT_TYPE.
        int type = getIntent().getIntExtra("type", DraveNorFragment.DEFAULT_TYPE);
        setTitleWithPadding(nickName == null ? "" : nickName, true);

        // When no one is logged in, every fragment gets uid 0 instead of a user's uid.
        User user = UserManager.getUser();
        long uid = user == null ? 0 : user.getUid();
        // Order matters: the title at index i labels the fragment built with query type i, so the
        // four titles and the array size must stay equal.
        String[] titles = {
                getString(R.string.all),
                getString(R.string.weikaijiang),
                getString(R.string.nozhongjiangss),
                getString(R.string.win),
        };
        pagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager());
        // For example, i = 2 builds the not-won tab (queryType 2) under the third title.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = DraveNorFragment.newInstance(i, uid, lotteryName, type);
            pagerAdapter.addFragment(fragments[i], titles[i]);
        }
        ViewPager viewPager = findViewById(R.id.view_pager_content);
        viewPager.setAdapter(pagerAdapter);
        SlidingTabLayout tabLayout = findViewById(R.id.simple_tab_Layout);
        // Bound last, once the pager already holds all four pages.
        tabLayout.setViewPager(viewPager);
    }
}
