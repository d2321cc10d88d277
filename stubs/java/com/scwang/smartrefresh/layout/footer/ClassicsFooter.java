// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Pull-up footer: spinner plus a text that follows the load state. The static texts are shared by
 * every footer; y is the "loading" text and z the "no more data" text.
 */
public class ClassicsFooter extends InternalClassics {

    private static final String REFRESH_FOOTER_PULLING = "Pull up to load more";
    private static final String REFRESH_FOOTER_RELEASE = "Release to load more";
    public static String y = "Loading...";
    private static final String REFRESH_FOOTER_FINISH = "Load completed";
    public static String z = "No more data";

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleText.setText(REFRESH_FOOTER_PULLING);
    }

    /** While set, the footer only shows the "no more data" text. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            titleText.setText(z);
            progressView.setVisibility(GONE);
        } else {
            titleText.setText(REFRESH_FOOTER_PULLING);
        }
    }

    @Override
    protected String textFor(RefreshState state) {
        if (noMoreData) return z;
        switch (state) {
            case None:
            case PullUpToLoad:
                return REFRESH_FOOTER_PULLING;
            case ReleaseToLoad:
                return REFRESH_FOOTER_RELEASE;
            case Loading:
                return y;
            case LoadFinish:
                return REFRESH_FOOTER_FINISH;
            default:
                return null;
        }
    }
}
