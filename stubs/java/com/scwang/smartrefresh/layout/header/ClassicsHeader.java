// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** Pull-down header: spinner plus a text that follows the refresh state. */
public class ClassicsHeader extends InternalClassics {

    private static final String REFRESH_HEADER_PULLING = "Pull down to refresh";
    private static final String REFRESH_HEADER_RELEASE = "Release to refresh";
    private static final String REFRESH_HEADER_REFRESHING = "Refreshing...";
    private static final String REFRESH_HEADER_FINISH = "Refresh completed";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleText.setText(REFRESH_HEADER_PULLING);
    }

    @Override
    protected String textFor(RefreshState state) {
        switch (state) {
            case None:
            case PullDownToRefresh:
                return REFRESH_HEADER_PULLING;
            case ReleaseToRefresh:
                return REFRESH_HEADER_RELEASE;
            case Refreshing:
                return REFRESH_HEADER_REFRESHING;
            // Only the completed text exists here. The library's ClassicsHeader shows a failure
            // text when a refresh finishes unsuccessfully, which this stub never does.
            case RefreshFinish:
                return REFRESH_HEADER_FINISH;
            default:
                return null;
        }
    }
}
