/*
 * Closes the dialog held by a LiveDialogListener when a request answers, and shows the server
 * message first if the response is not a success.
 */
package com.live.fox.common;

import com.live.fox.utils.ToastUtils;

import app.net2.BaseRequest;

public final class DialogCloseCallback
        extends JsonCallback<String> {
    public final LiveDialogListener listener;

    public DialogCloseCallback(LiveDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String msg, String b) {
        if (!BaseRequest.isSuccess(code, msg)) {
            ToastUtils.show(msg);
        }
        // Dismisses whether or not the request succeeded, so the dialog never stays open after a
        // reply.
        listener.dialog.dismiss();
    }
}
