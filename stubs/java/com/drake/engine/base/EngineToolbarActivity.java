// Stand-in for the drake Engine library (com.drake.engine): only the members this app calls.
package com.drake.engine.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drake.engine.R;

/**
 * EngineActivity with a title bar (layout_engine_toolbar) above the content: back button on the
 * left, the activity title in the middle and an optional text action on the right.
 */
public abstract class EngineToolbarActivity<B extends ViewDataBinding> extends EngineActivity<B> {

    private TextView actionTitle;
    private TextView actionRight;

    public EngineToolbarActivity() {
        this(0);
    }

    public EngineToolbarActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Layout of the title bar. */
    int toolbarLayoutId() {
        return R.layout.layout_engine_toolbar;
    }

    @Override
    View wrapContent(View content) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View bar = getLayoutInflater().inflate(toolbarLayoutId(), root, false);
        actionTitle = bar.findViewById(R.id.actionTitle);
        actionRight = bar.findViewById(R.id.actionRight);
        actionTitle.setText(getTitle());
        bar.findViewById(R.id.actionLeft).setOnClickListener(v -> z(this, v));
        root.addView(bar);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /** Click on the back button. */
    public static void z(EngineToolbarActivity<?> activity, View v) {
        activity.onBack(v);
    }

    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (actionTitle != null) actionTitle.setText(title);
    }

    public void setRightTitle(CharSequence text) {
        setRightTitle(text, null);
    }

    public void setRightTitle(int resId, View.OnClickListener listener) {
        setRightTitle(getText(resId), listener);
    }

    /** Shows the right-hand text action; an empty text hides it. */
    public void setRightTitle(CharSequence text, View.OnClickListener listener) {
        if (actionRight == null) return;
        actionRight.setText(text);
        actionRight.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        if (listener != null) actionRight.setOnClickListener(listener);
    }
}
