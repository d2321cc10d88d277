/*
 * Takes the dialog from its DialogListener: code 0 dismisses owner.dialog and other codes toast
 * the message. onFinish tells the owner's fragment that the request has finished.
 */
package com.live.fox.common;

import com.live.fox.utils.ToastUtils;

public final class DismissDialogCallback extends JsonCallback
{
    public final DialogListener owner;
    public DismissDialogCallback( DialogListener listener )
    {
        owner = listener;
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        owner.owner.fragment.onRequestFinished();
    }
    @Override
    public final void onSuccess(int code, String message, Object result)
    {
        String data = (String) result;
        if ( code == 0 )
            owner.dialog.dismiss();
        else
            ToastUtils.show(message);
    }
}
