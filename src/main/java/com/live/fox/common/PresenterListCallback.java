/*
 * Routes a list response to the presenter's view, which must be a ListContractView. Code 0 passes
 * the cast list to onListLoaded and other codes pass the message to onLoadFailed; presenter.view
 * is used without a null check.
 */
package com.live.fox.common;

import java.util.List;

import contract.ListContractView;

public final class PresenterListCallback extends JsonCallback {
    public final ModelPresenter presenter;
    public PresenterListCallback( ModelPresenter modelPresenter )
    {
        presenter = modelPresenter;
    }
    @Override
    public final void onSuccess( int code, String message, Object result )
    {
        List data = (List) result;
        if ( code == 0 )
        {
            ((ListContractView) presenter.view).onListLoaded( data );
        }
        else
        {
            ((ListContractView) presenter.view).onLoadFailed( message );
        }
    }
}
