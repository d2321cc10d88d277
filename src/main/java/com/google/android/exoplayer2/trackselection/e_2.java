/*
 * Bundle creator and dialog click listener sharing one type field. For bundles, type 0 rebuilds
 * DefaultTrackSelector.Parameters and any other type rebuilds TrackSelectionParameters. The click
 * listener dismisses the dialog whatever the type.
 */
package com.google.android.exoplayer2.trackselection;

import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.Bundleable;
import com.live.fox.ui.dialog.TipDialog;

public final class e_2 implements Bundleable.Creator, TipDialog.OnClickListener {
    // Selects which of the merged callback bodies runs.
    public final int type;

    public e_2(int i) {
        this.type = i;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 0:
                // Both branches read the same Bundle, so the class returned depends only on the
                // type, never on the bundle's contents.
                return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
            default:
                return TrackSelectionParameters.fromBundle(bundle);
        }
    }

    @Override // com.live.fox.ui.dialog.TipDialog.OnClickListener
    public void onClick(View view, TipDialog tipDialog) {
        switch (this.type) {
            case 0:
                tipDialog.dismiss();
                return;
            default:
                tipDialog.dismiss();
                return;
        }
    }
}
