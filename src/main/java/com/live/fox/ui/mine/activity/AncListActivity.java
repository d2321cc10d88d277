/*
 * Shows two tabbed pages for one user id: an anchor list and a live record list. Each fragment
 * gets the uid from the launching intent as its "uid" argument and is added with its title to a
 * TabPagerAdapter. That adapter is bound to the ViewPager, which drives the SlidingTabLayout. A
 * touch that lands outside the focused EditText also hides the soft keyboard.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SlidingTabLayout;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;

import anchor.AnchorListFragment;
import liverecord.LiveRecordFragment;
import pager.TabPagerAdapter;

public class AncListActivity extends BaseHeadActivity {
    public long uid;
    public TabPagerAdapter<BaseFragment2> pagerAdapter;
    public static final int initialTab = 0;
    public final BaseFragment2[] fragments = new BaseFragment2[2];

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard and goes through normal Activity dispatch; other
        // actions go straight to the window and fall back to onTouchEvent when it does not consume
        // them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns false for anything that
                    // is not an EditText, null included.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayout_view_pager);
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent; both fragments receive this same value.
            uid = getIntent().getLongExtra("uid", 0);
        }
        WindowUtils.init(this);
        StatusBarUtils.setDarkFont(this, false);
        setTitleWithPadding(getString(R.string.anchorDetails), true);
        SlidingTabLayout simpleTabLayout = findViewById(R.id.simple_tab_Layout);
        ViewPager viewPager = findViewById(R.id.view_pager_content);
        //anchor_list
        AnchorListFragment fragment1 = new AnchorListFragment();
        Bundle args1 = new Bundle();
        args1.putLong("uid", uid);
        fragment1.setArguments(args1);
        fragments[0] = fragment1;
        //liveRecord
        LiveRecordFragment fragment2 = new LiveRecordFragment();
        Bundle args2 = new Bundle();
        args2.putLong("uid", uid);
        fragment2.setArguments(args2);
        fragments[1] = fragment2;
        pagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager());
        // Titles are indexed in step with fragments, so a new fragment needs a matching title, or
        // the loop below runs past the end of this array.
        String[] titles = {
                getString(R.string.anchor_list),
                getString(R.string.liveRecord),
        };
        for (int i = 0; i < fragments.length; i++)
            pagerAdapter.addFragment(fragments[i], titles[i]);

        viewPager.setAdapter(pagerAdapter);

        simpleTabLayout.setViewPager(viewPager);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window position. Edges count as outside: for a field 100 wide at left 20, touches at x=20 or
     * x=120 hide the keyboard.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

}
