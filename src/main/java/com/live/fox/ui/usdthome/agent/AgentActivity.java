package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.ui.usdthome.BaseTitleActivity;

import java.util.ArrayList;

import app.lottery.bet.BetFragmentPagerAdapter;
import indicator.IndicatorPageChangeListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Shows two agent pages in a ViewPager with a MagicIndicator tab strip above it.
 * BetFragmentPagerAdapter supplies the pages from the fragments list. AgentActivityHolder, built
 * with this activity, supplies the navigator's tabs. IndicatorPageChangeListener passes the
 * pager's page changes to the indicator so that the strip follows swipes.
 */
public class AgentActivity extends BaseTitleActivity {



    public MagicIndicator magicIndicator;
    public ViewPager viewPager;

    /**
     * List order is page order: index 0 is AgentFragment and index 1 is DailiFragment2.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daili);
        initTitleViews();
        titleText.setText(getResources().getString(R.string.hzdaili));

        viewPager = findViewById(R.id.view_pager);
        magicIndicator = findViewById(R.id.magic_indicator);

        // Cleared before filling, so the adapter sees exactly these two pages.
        fragments.clear();
        AgentFragment agentFragment = new AgentFragment();
        DailiFragment2 dailiFragment = new DailiFragment2();
        fragments.add(agentFragment);
        fragments.add(dailiFragment);

        BetFragmentPagerAdapter myPagerAdapter = new BetFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tabs share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new AgentActivityHolder(this));
        magicIndicator.setNavigator(commonNavigator);

        // Without this listener, swiping pages would leave the indicator on the old tab.
        viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(magicIndicator));


    }
}
