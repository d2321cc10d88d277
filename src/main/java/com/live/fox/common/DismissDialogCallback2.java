/*
 * Closes a LianMaiOperateDialog when a request answers.
 */
package com.live.fox.common;

import com.live.fox.ui.live.LianMaiOperateDialog;

public final class DismissDialogCallback2
        extends JsonCallback<String> {
    public final LianMaiOperateDialog dialog;

    public DismissDialogCallback2(LianMaiOperateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int code, String msg, String b) {
        // The response code and message are not checked, so any reply closes the dialog.
        dialog.dismiss();
    }
}
