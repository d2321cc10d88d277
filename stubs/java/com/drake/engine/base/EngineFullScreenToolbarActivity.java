// Stand-in for the drake Engine library (com.drake.engine): only the members this app calls.
package com.drake.engine.base;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.databinding.ViewDataBinding;

import com.drake.engine.R;

/**
 * Toolbar activity drawn behind a transparent status bar; the title bar
 * (layout_engine_full_toolbar) is padded down by the status bar height.
 */
public abstract class EngineFullScreenToolbarActivity<B extends ViewDataBinding> extends EngineToolbarActivity<B> {

    public EngineFullScreenToolbarActivity() {
        this(0);
    }

    public EngineFullScreenToolbarActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(0);
        super.onCreate(savedInstanceState);
    }

    @Override
    int toolbarLayoutId() {
        return R.layout.layout_engine_full_toolbar;
    }

    @Override
    View wrapContent(View content) {
        View root = super.wrapContent(content);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        root.setPadding(0, statusBar, 0, 0);
        return root;
    }
}
