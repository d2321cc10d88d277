/*
 * Confirms leaving the live room: pressing the dialog button clears AppState.pendingFlag, then
 * calls finishLive(false, true, true) on the activity.
 */
package com.live.fox.ui.live;

import android.view.View;

import com.live.fox.ui.dialog.TipDialog;

import app.state.AppState;

public final class ExitConfirmListener implements TipDialog.TipDialogListener, DianboPlayFragment.OnVideoProgressListener {
    public final PlayLiveActivity activity;

    public ExitConfirmListener(PlayLiveActivity playLiveActivity) {
        this.activity = playLiveActivity;
    }

    @Override
    public final void onButtonClick(View v, TipDialog dialog) {
        AppState.pendingFlag = false;
        this.activity.finishLive(false, true, true);
    }
}
