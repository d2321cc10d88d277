/*
 * Serves three kinds of click, chosen by mode. Mode 0 opens the jump link of the anchor at
 * position in a LiveListAdapter, mode 1 shows a confirm dialog for a NobleUtil, and any other mode
 * moves a SlidingTabLayout's ViewPager to the clicked tab. buddy must be the type its mode casts
 * to, or the click throws ClassCastException.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.o0_2;

import util.AppUtils;
import app.noble.NobleUtil;
import app.startup.ErrorNotifier;
import app.tab.OnTabInterceptionListener;

import com.live.fox.data.entity.Anchor;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.DialogUtils;
import com.live.fox.ui.home.LiveListAdapter;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.FragmentContentActivity;
import com.live.fox.utils.StringUtils;

/**
 * @file ClickHandler.java
 * @brief 主页面各种点击和简单回调处理
 *
 */
public final class ClickHandler implements View.OnClickListener {

    public final int mode;
    public final Object buddy;
    /**
     * This is the row index in mode 0 and is passed into the confirm action in mode 1. In the
     * default mode it is the tab index compared with HomeFragment.hallIndex.
     */
    public final int position;

    public ClickHandler(int position, int mode, Object obj) {
        this.mode = mode;
        buddy = obj;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                LiveListAdapter adapter = (LiveListAdapter) buddy;
                Anchor item = (Anchor) adapter.items.get(position);
                // Rows with no anchor or an empty jump URL do nothing.
                if (null == item || StringUtils.isEmpty(item.getJumpUrl()))
                    break;
                // Open way 1 uses the external browser; any other value opens the URL inside the
                // app.
                if (item.getOpenWay() == 1) {
                    AppUtils.openBrowser(adapter.getContext(), item.getJumpUrl());
                } else {
                    FragmentContentActivity.start(adapter.getContext(), "", item.getJumpUrl());
                }
                break;
            }
            case 1: {
                NobleUtil frag = (NobleUtil) buddy;
                DialogUtils.showConfirm(frag.getActivity(), frag.dialogContent,
                        new com.google.firebase.crashlytics.internal.send.a_2(16),
                        new com.google.android.exoplayer2.analytics.j_2(frag, position));
                break;
            }
            default: {
                SlidingTabLayout stl = (SlidingTabLayout) buddy;
                OnTabInterceptionListener listener = stl.tabInterceptionListener;
                if (null != listener) {
                    HomeFragment frag = (HomeFragment) ((o0_2) listener).b;
                    boolean deeper = true;
                    UserManager.getInstance();
                    // The tab click is blocked only when no user is logged in and position equals
                    // the hall index; ErrorNotifier is then shown and the page stays.
                    if (UserManager.isLoggedIn() || position != frag.hallIndex) {
                        deeper = false;
                    }
                    if (deeper) {
                        ErrorNotifier.show(0);
                    }
                    if (deeper) {
                        break;
                    }
                }
                // indexOfChild gives -1 for a view outside the tab container, and such clicks are
                // ignored. Otherwise the pager moves only if c differs from its current item, and
                // it skips smooth scrolling when snapOnTabClick is set.
                int c = stl.tabsContainer.indexOfChild(v);
                if (c != -1) {
                    if (stl.viewPager != null && stl.viewPager.getCurrentItem() != c) {
                        if (stl.snapOnTabClick) {
                            stl.viewPager.setCurrentItem(c, false);
                        } else {
                            stl.viewPager.setCurrentItem(c);
                        }
                    }
                }
            }
        }
    }
}
