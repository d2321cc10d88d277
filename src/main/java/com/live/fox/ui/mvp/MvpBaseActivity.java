/*
 * Base activity that builds a presenter for itself in onCreate and links the presenter back to the
 * activity as its view; the other lifecycle methods only forward to the superclass and are final.
 */
package com.live.fox.ui.mvp;

import android.os.Bundle;

import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.BasePresenter;

import util.AppUtils;

public class MvpBaseActivity<P extends BasePresenter> extends BaseHeadActivity implements base.BaseView {
    public P presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no presenter is produced, the field stays null and no view link is made.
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
