package com.google.android.exoplayer2.analytics;

import android.view.View;

import com.live.fox.ui.dialog.TipDialog;

import app.noble.NobleUtil;

/**
 * Confirm button of the noble-privilege dialog opened by ClickHandler mode 1, for the privilege at
 * {@link #position} of {@link #page}; confirming closes the dialog.
 */
public final class j_2 implements TipDialog.TipDialogListener {

    public final NobleUtil page;
    public final int position;

    public j_2(NobleUtil page, int position) {
        this.page = page;
        this.position = position;
    }

    @Override
    public void onButtonClick(View v, TipDialog dialog) {
        // Closing is all the confirm button does; this method does not read page or position.
        dialog.dismiss();
    }
}
