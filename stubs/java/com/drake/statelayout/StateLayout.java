// Stand-in for the drake StateLayout library: only the members this app calls.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Frame that shows either its content children, a loading spinner, or an empty page (empty and
 * error pages are blank: no layouts are configured for them).
 */
public class StateLayout extends FrameLayout {

    /** Set once the content has been shown after loading. */
    public boolean d;

    private View loadingView;
    private View emptyView;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** showLoading with default arguments (tag null). */
    public static void g(StateLayout layout, Object tag, int defaultsMask) {
        layout.h(Status.LOADING, tag);
    }

    /** Shows the given state; tag is passed by callers for their own use. */
    public void h(Status newStatus, Object tag) {
        // The stub ignores tag and runs no callbacks; StateLayout hands tag to its onLoading,
        // onEmpty and onError blocks.
        if (newStatus == Status.LOADING && loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if ((newStatus == Status.EMPTY || newStatus == Status.ERROR) && emptyView == null) {
            emptyView = new View(getContext());
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible;
            if (child == loadingView) {
                visible = newStatus == Status.LOADING;
            } else if (child == emptyView) {
                visible = newStatus == Status.EMPTY || newStatus == Status.ERROR;
            } else {
                visible = newStatus == Status.CONTENT;
            }
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
