/*
 * Gives the header base the same presenter lifecycle: createPresenter in onCreate,
 * NullPointerException when it returns null, onResume forwarded, and presenter.onDestroy before
 * presenter.view is cleared. Because BaseHeadActivity.setContentView is final, every subclass
 * layout gets the shared header.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.R;
import com.live.fox.utils.LogUtils2;

import mvpbase.MvpPresenter;

public abstract class MvpBaseHeadActivity<P extends MvpPresenter> extends BaseHeadActivity
{
    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate( Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter == null) {
            throw new NullPointerException(getString(R.string.exception_throw));
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if ( presenter != null )
        {
            presenter.onResume();
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        if ( presenter != null )
        {
            // Runs before the view is cleared, so the presenter can still reach the view while it
            // cleans up.
            presenter.onDestroy();
            // detach the view from the presenter
            LogUtils2.logInfo( "detachView" );
            if ( presenter.view != null )
            {
                presenter.view = null;
            }
        }
    }
}
