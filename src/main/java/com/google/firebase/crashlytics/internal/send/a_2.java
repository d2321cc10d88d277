package com.google.firebase.crashlytics.internal.send;

import android.view.View;

import com.live.fox.ui.dialog.TipDialog;

import callback.ActivityCallbacks;
import callback.InitListener;

/**
 * Listeners without own work: selector 16 is the "cancel" button of a confirm dialog (it only
 * closes the dialog); 17 to 20 are the date pickers' change and custom-layout hooks, which do
 * nothing.
 */
public final class a_2 implements TipDialog.TipDialogListener, ActivityCallbacks, InitListener {

    private final int selector;

    public a_2(int selector) {
        this.selector = selector;
    }

    @Override
    public void onButtonClick(View v, TipDialog dialog) {
        // Every selector closes the dialog here; closing is the whole action.
        dialog.dismiss();
    }

    /**
     * Empty: the picker calls this hook, but nothing needs to happen.
     */
    @Override
    public void onCallback() {
    }

    /**
     * Empty: the wheel-moved hook must exist, but it does no work.
     */
    @Override
    public void onInit() {
    }
}
