/*
 * Handles a TipDialog button press in PlayLiveActivity in one of two ways, chosen by the type
 * given at construction. Type 0 posts a userExit request, and its UserExitCallback closes the
 * dialog and finishes the live screen. Any other type opens the system overlay-permission settings
 * for this app.
 */
package com.live.fox.ui.live;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.dialog.TipDialog;
import com.live.fox.utils.ClickEventHelper;

import app.net2.BaseRequest;

public final class DialogActionListener implements TipDialog.TipDialogListener, ClickEventHelper.ClickEventListener {
    public final int type;
    public final PlayLiveActivity activity;

    public DialogActionListener(PlayLiveActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(View v, TipDialog dialog) {
        // Only 0 is a separate case; every other value, such as 1, takes the default branch.
        switch (this.type) {
            case 0:
                PlayLiveActivity playLiveActivity = this.activity;
                UserExitCallback userExitCallback = new UserExitCallback(playLiveActivity, dialog);
                // The dialog stays open until the request succeeds, at which point
                // UserExitCallback dismisses it.
                BaseRequest.post("", UrlBuilder.buildUrl(new StringBuilder(), "/live-recreation/voice/userExit"), BaseRequest.buildParams(), userExitCallback);
                break;
            default:
                PlayLiveActivity playLiveActivity2 = this.activity;
                // The "package:" URI opens the settings page on this app's own entry.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + playLiveActivity2.getPackageName()));
                playLiveActivity2.startActivityForResult(intent, 0); // 0 是 ActionID

                // In this branch the dialog closes at once, without waiting for the settings
                // screen's result.
                dialog.dismiss();
                break;
        }
    }
}
