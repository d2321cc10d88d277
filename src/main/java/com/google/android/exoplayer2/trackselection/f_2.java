/*
 * Bundle creator whose type picks the class to rebuild: type 0 yields a
 * DefaultTrackSelector.SelectionOverride and any other value a TrackSelectionOverride, each
 * through that class's CREATOR.
 */
package com.google.android.exoplayer2.trackselection;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class f_2 implements Bundleable.Creator {
    // Selects which of the merged creators runs.
    public final int type;

    public f_2(int i) {
        this.type = i;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 0:
                return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
            default:
                return TrackSelectionOverride.CREATOR.fromBundle(bundle);
        }
    }
}
