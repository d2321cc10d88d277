/*
 * A Comparator whose type selects one routine from DefaultTrackSelector or BaseTrackSelection.
 * Type 0 compares lists of text selections, 1 to 3 compare VideoTrackInfo pairs, 4 compares
 * Formats, and any other type compares Integers. Types 1 and 2 call the same routine, so they
 * order identically. Each branch casts its arguments, so an instance must see only the kind its
 * type expects.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;

import java.util.Comparator;
import java.util.List;

public final class a_2 implements Comparator {
    // Selects which of the merged comparisons runs.
    public final int type;

    public a_2(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return DefaultTrackSelector.TextTrackInfo.compareSelections((List) obj, (List) obj2);
            case 1:
                return DefaultTrackSelector.VideoTrackInfo.a((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            case 2:
                return DefaultTrackSelector.VideoTrackInfo.a((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            case 3:
                return DefaultTrackSelector.VideoTrackInfo.b((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            case 4:
                return BaseTrackSelection.a((Format) obj, (Format) obj2);
            default:
                return DefaultTrackSelector.a((Integer) obj, (Integer) obj2);
        }
    }
}
