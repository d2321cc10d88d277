package com.live.fox.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.click.ClickDispatcher;

/**
 * Bottom navigation container with a dimming overlay over its content; a tap on the overlay hides
 * it again.
 */
public class NavigationHost extends FrameLayout {

    public final View overlayView;

    public NavigationHost(Context context) {
        this(context, null);
    }

    public NavigationHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayView = new View(context);
        // #66000000 is black at alpha 0x66, which is 102 of 255, about 40% opacity.
        overlayView.setBackgroundColor(Color.parseColor("#66000000"));
        overlayView.setVisibility(View.GONE);
        overlayView.setOnClickListener(new ClickDispatcher(new EasyNavigation(this), 8));
        // The overlay is added first, so any child added later draws above it.
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showOverlay() {
        // It is raised first so that it covers children added after it.
        overlayView.bringToFront();
        overlayView.setVisibility(View.VISIBLE);
    }

    /** Handle for the overlay click; this$0 is the navigation it belongs to. */
    public static final class EasyNavigation {
        public final NavigationHost this$0;

        public EasyNavigation(NavigationHost host) {
            this.this$0 = host;
        }
    }
}
