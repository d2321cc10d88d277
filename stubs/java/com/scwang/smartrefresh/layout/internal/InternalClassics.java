// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Row with a small spinner and a status text, shared by the classic header and footer. */
public abstract class InternalClassics extends LinearLayout {

    protected final ProgressBar progressView;
    protected final TextView titleText;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = size / 2;
        addView(progressView, progressParams);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.parseColor("#666666"));
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Colour of the status text. */
    public InternalClassics setAccentColor(int color) {
        titleText.setTextColor(color);
        return this;
    }

    /** Shows the text for the state; the spinner turns while refreshing or loading. */
    public void onStateChanged(RefreshState state) {
        String text = textFor(state);
        if (text != null) titleText.setText(text);
        boolean busy = state == RefreshState.Refreshing || state == RefreshState.Loading;
        progressView.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    /** Text for the state, or null to keep the current one. */
    protected abstract String textFor(RefreshState state);
}
