/*
 * Head-style base activity that creates its presenter in onCreate and sets itself as the
 * presenter's view; onDestroy, onPause and onResume are final and only call the superclass.
 */
package com.live.fox.ui.mvp;

import android.os.Bundle;

import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.BasePresenter;

import util.AppUtils;

public class MvpBaseHeadActivity<P extends BasePresenter> extends BaseHeadActivity implements base.BaseView {
    public P presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result leaves presenter null, so subclasses must check it before use.
        presenter = (P) AppUtils.createPresenter(this);
        if (presenter != null) {
            presenter.view = this;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
