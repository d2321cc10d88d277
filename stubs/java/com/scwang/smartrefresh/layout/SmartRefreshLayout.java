// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view with a header above it and a footer below it. Pulling the content down
 * while it is at its top reveals the header; releasing past the header height refreshes. Pulling up
 * at the bottom does the same with the footer when load-more is on.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_MS = 250;
    private static final int FINISH_DELAY_MS = 300;

    private static DefaultRefreshHeaderCreator defaultHeaderCreator;

    /** Refresh listener (setOnRefreshListener). */
    public OnRefreshListener mRefreshListener;
    /** Whether pulling up loads more (setEnableLoadMore). */
    public boolean mEnableLoadMore;
    /** Pure scroll mode: the content only bounces, it never refreshes or loads. */
    public boolean mEnablePureScrollMode;

    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean manualLoadMore;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;

    private View content;
    private ClassicsHeader header;
    private ClassicsFooter footer;

    /** Offset of the content: above 0 the header shows, below 0 the footer. */
    private int spinner;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean draggingDown;
    private final int touchSlop;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets how headers are built for layouts inflated afterwards. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        defaultHeaderCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupChildren();
    }

    private void setupChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                if (header == null) header = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter) {
                if (footer == null) footer = (ClassicsFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            setRefreshHeader(defaultHeaderCreator != null
                    ? defaultHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Replaces the header. */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader newHeader) {
        if (header != null) removeView(header);
        header = newHeader;
        addView(newHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public OnRefreshListener getOnRefreshListener() {
        return mRefreshListener;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        // The stub turns load-more on whenever the app has not chosen it, even for a null
        // listener. The library turns it on only when the listener passed is not null.
        loadMoreListener = listener;
        // Setting a listener turns load-more on unless the app chose it explicitly.
        mEnableLoadMore = mEnableLoadMore || !manualLoadMore;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** Shows the header and refreshes as if the user had pulled. */
    public boolean autoRefresh() {
        // Unlike this stub, the library's autoRefresh also refuses to start when refresh has been
        // disabled with setEnableRefresh(false). This one only checks that the state is None, so
        // it can still refresh a layout whose pull-down is turned off.
        if (state != RefreshState.None) return false;
        post(this::startRefresh);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored here, so the header shows the same completed text either way. In
     * the library, finishRefresh(false) makes a classic header show its failure text instead.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            animateTo(0, FINISH_DELAY_MS);
        } else if (!dragging && spinner > 0) {
            animateTo(0, 0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * As with finishRefresh, success is ignored here. In the library, finishLoadMore(false) makes
     * a classic footer show its load-failed text, which this stub never does.
     */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            animateTo(0, FINISH_DELAY_MS);
        } else if (!dragging && spinner < 0) {
            animateTo(0, 0);
        }
        return this;
    }

    /** Later pulls only show the "no more data" text until a refresh. */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (footer != null) footer.setNoMoreData(true);
        return finishLoadMore();
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int edgeWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int edgeHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) header.measure(edgeWidthSpec, edgeHeightSpec);
        if (footer != null) footer.measure(edgeWidthSpec, edgeHeightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) header.layout(0, -header.getMeasuredHeight(), width, 0);
        if (footer != null) footer.layout(0, height, width, height + footer.getMeasuredHeight());
        applySpinner();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPossible(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!dragging && !startDragIfPossible(y)) return true;
                moveSpinner(spinner + (int) ((y - lastY) * DRAG_RATE));
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startDragIfPossible(float y) {
        float dy = y - downY;
        if (dragging || Math.abs(dy) <= touchSlop || state != RefreshState.None || content == null) return dragging;
        boolean down = dy > 0;
        boolean allowed = down
                ? (mEnablePureScrollMode || enableRefresh) && !content.canScrollVertically(-1)
                : (mEnablePureScrollMode || mEnableLoadMore) && !content.canScrollVertically(1);
        if (allowed) {
            if (animator != null) animator.cancel();
            dragging = true;
            draggingDown = down;
            lastY = y;
        }
        return dragging;
    }

    private void moveSpinner(int value) {
        int headerHeight = header != null ? header.getMeasuredHeight() : 0;
        int footerHeight = footer != null ? footer.getMeasuredHeight() : 0;
        if (draggingDown) {
            spinner = Math.max(0, Math.min(value, (int) (headerHeight * MAX_DRAG_RATE)));
        } else {
            spinner = Math.min(0, Math.max(value, -(int) (footerHeight * MAX_DRAG_RATE)));
        }
        applySpinner();
        if (mEnablePureScrollMode) return;
        if (spinner > 0) {
            setState(spinner >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0) {
            boolean release = !noMoreData && -spinner >= footerHeight;
            setState(release ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (!mEnablePureScrollMode && state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (!mEnablePureScrollMode && state == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animateTo(footer != null ? -footer.getMeasuredHeight() : 0, 0);
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        } else {
            animateTo(0, 0);
        }
    }

    private void startRefresh() {
        noMoreData = false;
        if (footer != null) footer.setNoMoreData(false);
        setState(RefreshState.Refreshing);
        animateTo(header != null ? header.getMeasuredHeight() : 0, 0);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void animateTo(int target, int delay) {
        if (animator != null) animator.cancel();
        ValueAnimator anim = ValueAnimator.ofInt(spinner, target);
        anim.setDuration(ANIMATION_MS);
        anim.setStartDelay(delay);
        anim.addUpdateListener(a -> {
            spinner = (int) a.getAnimatedValue();
            applySpinner();
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && target == 0 && !dragging) setState(RefreshState.None);
            }
        });
        animator = anim;
        anim.start();
    }

    private void applySpinner() {
        if (content != null) content.setTranslationY(spinner);
        if (header != null) {
            header.setTranslationY(spinner);
            header.setVisibility(mEnablePureScrollMode ? INVISIBLE : VISIBLE);
        }
        if (footer != null) {
            footer.setTranslationY(spinner);
            footer.setVisibility(mEnablePureScrollMode ? INVISIBLE : VISIBLE);
        }
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(newState);
        if (footer != null) footer.onStateChanged(newState);
    }
}
