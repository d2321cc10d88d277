/*
 * Handles the reply to a bank card change for BankCardDialogFragment. Code 0 shows a success toast
 * and calls the dialog's listener if one is set. Any other code toasts the server message and
 * dismisses the dialog. Nothing happens once the dialog is detached.
 */
package com.live.fox.ui.dialog;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

public final class ChangeResultCallback extends JsonCallback {
    public final BankCardDialogFragment dialog;
    public ChangeResultCallback(BankCardDialogFragment d) { this.dialog = d; }
    @Override public void onSuccess(int code, String msg, Object data) {
        String result = (String) data;
        if (!dialog.isAdded()) return;
        if (code == 0) {
            ToastUtils.showShort(dialog.getString(R.string.toast_tip_change));
            if (dialog.listener != null) dialog.listener.onSuccess();
        } else {
            ToastUtils.showShort(msg);
            dialog.dismiss();
        }
    }
}
