/*
 * Builds the home screen: a status-bar-padded title bar, service and rank buttons, an optional big
 * spin entry, and a ViewPager whose pages and titles come from the first entry of
 * CommonApp.tabInfos. refreshTabs maps each tag code to a page fragment that is created once and
 * reused, rewrites the pager adapter's lists, and redraws the tabs. An IsFreeUserEvent reruns the
 * rank icon and tab logic. HomePageListener and ClickHandler read viewPager, hallIndex and the
 * page fields.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.o0_2;
import androidx.viewpager.widget.ViewPager;

import util.AppUtils;
import config.AppFlags;
import event.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import app.pager.HomePagerAdapter;
import app.state.AppState;
import app.state.UserConfig;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;

import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.IsFreeUserEvent;
import com.live.fox.data.entity.xusdt.TabBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.mine.activity.kefu.ServicesActivity;
import com.live.fox.ui.rank.rank2.Rank2Activity;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StatusBarUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.kotlin.code.dialog.BigSpinDialog;
import live.kotlin.code.ui.homegame.CsFragment;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment2 implements View.OnClickListener {
    /** The fragment's view, inflated once in onCreateView and kept across view re-creation. */
    public View rootView;

    public static final int defaultTab = 0;

    /**
     * Page fragments are kept here so each refreshTabs call reuses the same instances.
     */
    public HomeAggregateFragment liveFragment;
    public ListFragment activityFragment;
    public CsFragment hallFragment;
    public ImageView rankIcon;
    /**
     * Stays -1 until refreshTabs adds a hall page; after that it is the hall tag's index in the
     * tag list, and it is not reset when the hall page is later dropped.
     */
    public int hallIndex = -1;

    public SlidingTabLayout tabLayout;

    public ViewPager viewPager;

    public BigSpinDialog bigSpinDialog;

    public HomeFragment(){}

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Everything below runs only on the first call, so listeners and the EventBus registration
        // are set once per fragment.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.home_fragment, container, false);
            viewPager = rootView.findViewById(R.id.man_home_viewpager);
            tabLayout = rootView.findViewById(R.id.tabLayout);
            View llTitle = rootView.findViewById(R.id.ll_title);
            ViewGroup.LayoutParams virLyt3 = llTitle.getLayoutParams();
            // The title bar grows by the status bar height and takes the same top padding, so its
            // content keeps its size below the status bar.
            virLyt3.height = virLyt3.height + StatusBarUtils.getStatusBarHeight();
            llTitle.setLayoutParams(virLyt3);
            llTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

            rootView.findViewById(R.id.iv_kefu).setOnClickListener(this);
            rankIcon = rootView.findViewById(R.id.iv_rank);
            rankIcon.setOnClickListener(this);
            // In free user mode the rank icon follows UserConfig.showHallTab; outside that mode
            // its layout visibility is left as is.
            if (AppFlags.freeUserMode && isAdded()) {
                if (UserConfig.showHallTab) {
                    rankIcon.setVisibility(View.VISIBLE);
                } else {
                    rankIcon.setVisibility(View.GONE);
                }
            }
            tabLayout.setOnTabInterceptionListener(new o0_2(this, 22));
            View clHomeFree = rootView.findViewById(R.id.clBigSinEntry);
            // The entry animation is decoded only when the roulette flag is 1, the same condition
            // that shows clHomeFree below. UserConfig.baseInfo must be set by this point.
            if (UserConfig.baseInfo.getRouletteFlag() == 1) {
                SVGAImageView spinLottie = rootView.findViewById(R.id.spinLottie);
                SVGAParser parser = new SVGAParser(requireActivity());
                parser.decodeFromAssets("big_spin_entry_home.svga", new SvgaLoadCallback(spinLottie), null);
            }

            clHomeFree.setVisibility(UserConfig.baseInfo.getRouletteFlag() == 1 ? View.VISIBLE : View.GONE);
            clHomeFree.setOnClickListener(new ClickDispatcher2(this, 17));
            rootView.findViewById(R.id.ivBigSpinClose).setOnClickListener(new ClickDispatcher(clHomeFree, 24));

            // Three offscreen pages on each side cover the at most three pages refreshTabs builds.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(new HomePagerAdapter<>(getChildFragmentManager()));
            viewPager.addOnPageChangeListener(new HomePageListener(this));
            // The pager starts with an empty adapter, so refreshTabs must call
            // notifyDataSetChanged on the tab layout after filling it.
            tabLayout.setViewPager(viewPager);

            refreshTabs();
            EventBusHelper.getDefault().register(this);
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        if(AppUtils.isFastClick()){
            return;
        }

        int id = v.getId();

        if (id == R.id.iv_kefu) {
            ServicesActivity.start(getActivity());
        }
        if (id == R.id.iv_rank) {
            // The rank screen opens only when checkLogin passes, and AppState.rankOpened is raised
            // just before it opens.
            if (UserManager.getInstance().checkLogin(requireContext())) {
                Context context = requireActivity();
                AppState.rankOpened = true;
                context.startActivity(new Intent(context, Rank2Activity.class));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsFreeUserEvent event) {
        // Events that arrive while the fragment is detached change nothing, but they are still
        // logged.
        if (AppFlags.freeUserMode && isAdded()) {
            if (UserConfig.showHallTab) {
                rankIcon.setVisibility(View.VISIBLE);
            } else {
                rankIcon.setVisibility(View.GONE);
            }
            refreshTabs();
        }
        LogUtils2.log(event);
    }

    public final void refreshTabs() {
        // With no tab info or no tags loaded yet, the pager keeps its current pages.
        if (CommonApp.tabInfos.isEmpty()) return;
        if(CommonApp.tabInfos.get(0).systemConfigTagList == null || CommonApp.tabInfos.get(0).systemConfigTagList.isEmpty()) return;
        List<TabBean.SystemConfigTagListBean> tags = CommonApp.tabInfos.get(0).systemConfigTagList;

        if (!isAdded()) return;

        HomePagerAdapter adapter1 = (HomePagerAdapter) viewPager.getAdapter();
        ArrayList<Fragment> categoryFragments = new ArrayList<>();
        ArrayList<String> tagTitles = new ArrayList<>();

        // Unknown tag codes are skipped. For example, tags live, hall, activity in free user mode
        // with showHallTab false give two pages, live then activity.
        for (int i = 0; i < tags.size(); i++) {
            TabBean.SystemConfigTagListBean tag = tags.get(i);
            switch (tag.code) {
                case "live":
                    if(liveFragment == null){
                        liveFragment = new HomeAggregateFragment();
                    }
                    categoryFragments.add(liveFragment);
                    tagTitles.add(tag.tagNameShow.trim());
                    break;
                case "activity":
                    if(activityFragment == null){
                        activityFragment = new ListFragment();
                    }
                    categoryFragments.add(activityFragment);
                    tagTitles.add(tag.tagNameShow.trim());
                    break;
                case "hall":
                    if (!AppFlags.freeUserMode || UserConfig.showHallTab) {
                        if(hallFragment == null){
                            hallFragment = new CsFragment();
                        }
                        categoryFragments.add(hallFragment);
                        tagTitles.add(tag.tagNameShow.trim());
                        hallIndex = i;
                    }
                    break;
            }
        }
        // The adapter's own lists are cleared and refilled in place. fragmentIds is rebuilt with
        // each page's class name mapped to its hash code.
        ArrayList fragments = adapter1.fragments;
        fragments.clear();
        ArrayList titles = adapter1.titles;
        titles.clear();
        fragments.addAll(categoryFragments);
        titles.addAll(tagTitles);
        HashMap fragmentIds = adapter1.fragmentIds;
        fragmentIds.clear();
        for (Fragment fragment : categoryFragments) {
            fragmentIds.put(fragment.getClass().getName(), fragment.hashCode());
        }
        tabLayout.notifyDataSetChanged();
        adapter1.h();
    }
}
