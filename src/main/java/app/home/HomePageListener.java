/*
 * Reacts to page changes in HomeFragment's pager, deciding what to do from the code of the second
 * tag in CommonApp.tabInfos. Hall and activity pages at position 1 reload when resumed, and a
 * resumed live page starts a one-second delayed message.
 */
package app.home;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import app.lottery.dialog.DialogMessageHandler;

import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.xusdt.TabBean;
import com.live.fox.manager.UserManager;

import java.util.List;

/**
 * @file HomePageListener.java
 * @brief 主页面 ViewPager 滑动监听
 *
 */
public final class HomePageListener extends ViewPager.SimpleOnPageChangeListener {

    public final HomeFragment fragment;

    public HomePageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        HomeFragment frag = fragment;
        if (!CommonApp.tabInfos.isEmpty()) {
            List<TabBean.SystemConfigTagListBean> tags = CommonApp.tabInfos.get(0).systemConfigTagList;
            // With two or more tags the method always returns inside this block. Positions other
            // than 0 and 1, and a live tag whose page is not resumed, do nothing.
            if (tags != null && tags.size() > 1) {
                if (position == 1 && tags.get(1).code.equals("hall")) {
                    if (frag.hallFragment != null && frag.hallFragment.isResumed())
                        frag.hallFragment.reload();
                } else if (position == 1 && tags.get(1).code.equals("live") && frag.liveFragment.isResumed()) {
                    // 延迟 1 秒后处理
                    Handler delayHandler = new Handler(new DialogMessageHandler(this, 1));
                    delayHandler.sendEmptyMessageDelayed(0, 1000);
                } else if (position == 1 && tags.get(1).code.equals("activity")) {
                    if (frag.activityFragment != null && frag.activityFragment.isResumed())
                        frag.activityFragment.reload();
                } else if (position == 0)
                    frag.viewPager.setCurrentItem(0);
                return;
            }
        }
        // Example: with fewer than two tags, selecting page 1 as a logged-in user reloads
        // activityFragment. If checkLogin fails, or page 2 is selected, the pager returns to page
        // 0.
        if (position == 1) {
            if (UserManager.getInstance().checkLogin(frag.requireActivity())) {
                if (frag.activityFragment != null)
                    frag.activityFragment.reload();
                return;
            }
        }
        frag.viewPager.setCurrentItem(0);
    }
}
