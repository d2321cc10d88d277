/*
 * Activity base that builds its presenter from createPresenter in onCreate, after the superclass
 * setup, and throws NullPointerException if none is returned. onResume forwards to the presenter.
 * onDestroy calls presenter.onDestroy and then clears presenter.view, so the presenter keeps no
 * reference to the destroyed screen.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.R;
import com.live.fox.utils.LogUtils2;

import mvpbase.MvpPresenter;

public abstract class MvpBaseActivity< P extends MvpPresenter > extends BaseActivity
{
    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // A presenter that was already assigned is kept rather than replaced.
        if ( presenter == null )
        {
            presenter = createPresenter();
        }
        if ( presenter == null )
        {
            throw new NullPointerException( getString( R.string.exception_throw ) );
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
