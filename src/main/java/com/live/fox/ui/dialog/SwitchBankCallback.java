package com.live.fox.ui.dialog;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

/**
 * Reply of /center-client/sys/user/user/switchBank: on success the owner of the dialog reloads its
 * cards and the dialog closes.
 */
public final class SwitchBankCallback extends JsonCallback<String> {

    public final SwitchBankDialog dialog;

    public SwitchBankCallback(SwitchBankDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int code, String msg, String data) {
        // On a non-zero code the server message is shown and the dialog stays open.
        if (code != 0) {
            ToastUtils.show(msg);
            return;
        }
        // The owner is told before the dismissal. The dismissal is skipped if the dialog already
        // closed while the request ran.
        if (dialog.listener != null) dialog.listener.onSuccess();
        if (dialog.isAdded()) dialog.dismiss();
    }
}
