// Stand-in for the aitsuki SwipeLayout library: only the members this app calls (public names and the R8 names it uses).
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView of SwipeLayout rows; touching another row closes the open menus. */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != touched && child instanceof SwipeLayout) ((SwipeLayout) child).closeMenu();
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /** Closes every open menu (closeMenus). */
    public void a() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeLayout) ((SwipeLayout) child).closeMenu();
        }
    }
}
