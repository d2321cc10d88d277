/*
 * Request callback for a game dialog. A zero code dismisses the held LiveGameDialog and any other
 * code toasts the server message. onFinish runs the superclass's handling first, then goes through
 * the DialogListener to its owner's fragment and calls onRequestFinished.
 */
package com.live.fox.common;

import com.live.fox.ui.dialog.LiveGameDialog;
import com.live.fox.utils.ToastUtils;

public final class ConfirmDialogCallback extends JsonCallback {
    public final DialogListener owner;
    public final LiveGameDialog dialog;
    public ConfirmDialogCallback( DialogListener listener, LiveGameDialog params )
    {
        owner = listener; dialog = params;
    }
    @Override
    public final void onFinish()
    {
        super.onFinish();
        owner.owner.fragment.onRequestFinished();
    }
    @Override
    public final void onSuccess( int code, String message, Object result )
    {
        String data = (String) result;
        if ( code == 0 )
            dialog.dismiss();
        else
            ToastUtils.show( message );
    }
}
