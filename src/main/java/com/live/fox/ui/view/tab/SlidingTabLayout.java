/*
 * Turns each page of the bound ViewPager's adapter into a text tab and moves a short rounded
 * indicator under them as the pager scrolls. setViewPager registers this view as the pager's
 * listener and rebuilds the tabs through notifyDataSetChanged. onPageScrolled records the page and
 * fraction in currentTab and currentPositionOffset, then scrolls the row and redraws, and onDraw
 * reads those same two fields to place the indicator. onPageSelected restyles the tabs. The
 * pager's adapter must be set before setViewPager, and notifyDataSetChanged must be called again
 * whenever the page titles or count change.
 */
package com.live.fox.ui.view.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.home.ClickHandler;
import app.tab.OnTabInterceptionListener;

/**
 * Scrollable row of text tabs bound to a ViewPager, with an indicator line that follows the pager
 * scroll. Titles come from the adapter's page titles; a tap on a tab is handled by ClickHandler,
 * which consults tabInterceptionListener first.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds one TextView per page, in page order, so a child index equals a page position;
     * updateTabSelection casts every child to TextView.
     */
    public final LinearLayout tabsContainer;
    public ViewPager viewPager;
    public OnTabInterceptionListener tabInterceptionListener;
    /** When set, a tapped tab switches the page without the scroll animation. */
    public boolean snapOnTabClick;

    /**
     * Page at the left of the current scroll, shared by scrollToCurrentTab and onDraw.
     */
    private int currentTab;
    /**
     * Fraction from 0 up to 1 of the way towards page currentTab + 1.
     */
    private float currentPositionOffset;
    private final float density;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private final int selectedColor = Color.WHITE;
    private final int unselectedColor = Color.parseColor("#AAFFFFFF");

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Lets a row of tabs narrower than this view stretch to fill it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator would never be painted.
        setWillNotDraw(false);
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);
        indicatorPaint.setColor(selectedColor);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabInterceptionListener(OnTabInterceptionListener listener) {
        tabInterceptionListener = listener;
    }

    /** Binds the pager; its adapter must be set first, since the tabs are built from it. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Removing first keeps repeated calls from registering this listener twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        int count = adapter != null ? adapter.getCount() : 0;
        int padding = (int) (12 * density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title != null ? title : "");
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new ClickHandler(i, 2, this));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Clamps the pager's item to the built tabs: item 5 with 3 tabs gives 2, and 0 tabs gives
        // 0, where getChildAt returns null and drawing and scrolling are skipped.
        currentTab = viewPager != null ? Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0)) : 0;
        currentPositionOffset = 0;
        updateTabSelection(currentTab);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe towards a lower page, position is already that lower page and the offset
        // falls from 1 towards 0.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Colours and bold face change only when a page is selected, not during the drag.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? selectedColor : unselectedColor);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /** Keeps the current tab in view, centred when the row is wider than the screen. */
    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        // Example: a tab at left 300 and 100 wide, view 400 wide, offset 0.5 gives offset 50 and
        // target 300 + 50 - 150 = 200.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // Math.max only guards the left end; HorizontalScrollView clamps a target past the right
        // end itself.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Between two pages the indicator slides from one tab towards the next.
        if (next != null && currentPositionOffset > 0f) {
            // Example: current tab 0 to 100, next tab 100 to 180, offset 0.25 gives left 25 and
            // right 120, so the indicator centre is 72.5.
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        // The indicator keeps a fixed 16dp width and 3dp height whatever the tab width, with its
        // bottom edge 4dp above this view's bottom.
        float width = 16 * density;
        float center = (left + right) / 2f;
        float height = 3 * density;
        float bottom = getHeight() - 4 * density;
        indicatorRect.set(center - width / 2, bottom - height, center + width / 2, bottom);
        canvas.drawRoundRect(indicatorRect, height / 2, height / 2, indicatorPaint);
    }
}
