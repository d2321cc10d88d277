// Stand-in for Android-PickerView: only the members this app calls (public names and the R8 names it uses).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Picker panel at the bottom of its parent: a bar with cancel and confirm, then the wheels added
 * by the subclass. A tap around the panel cancels while the picker is cancelable.
 */
public abstract class BasePickerView {

    protected final h2.a_2 options;
    protected final Context context;
    protected final LinearLayout wheels;
    private final FrameLayout rootView;
    private boolean showing;
    private boolean cancelable = true;

    protected BasePickerView(h2.a_2 options) {
        this.options = options;
        context = options.q;
        float density = context.getResources().getDisplayMetrics().density;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(options.v);
        rootView.setOnClickListener(v -> {
            if (cancelable) a();
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        int padding = (int) (16 * density);
        TextView cancel = barText(options.s != null ? options.s : "Cancel", padding);
        cancel.setOnClickListener(v -> a());
        TextView submit = barText(options.r != null ? options.r : "Confirm", padding);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            a();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, (int) (44 * density), 1f));
        submit.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, (int) (44 * density), 1f));
        panel.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        panel.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView barText(String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(options.u);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.t);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    /** Tells the builder's callback that the views are built; subclasses call it last. */
    protected void viewsBuilt() {
        if (options.d != null) options.d.m();
    }

    /** Delivers the confirmed choice. */
    protected abstract void onSubmit(View submitView);

    /** isShowing. */
    public boolean e() {
        return showing;
    }

    /** show. */
    public void g() {
        if (showing) return;
        ViewGroup parent = options.p;
        if (parent == null && context instanceof Activity) parent = ((Activity) context).findViewById(android.R.id.content);
        if (parent == null) return;
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    /** show, from a tap on [v]. */
    public void h(View v) {
        g();
    }

    /** dismiss. */
    public void a() {
        if (!showing) return;
        if (rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
        showing = false;
    }

    /** Whether a tap around the panel cancels (setOutSideCancelable). */
    public void f(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
