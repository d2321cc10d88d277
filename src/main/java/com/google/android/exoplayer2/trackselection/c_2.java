/*
 * A Comparator that picks a DefaultTrackSelector comparison by type. Type 0 compares video
 * selection lists, 1 compares audio selection lists, 2 to 4 compare VideoTrackInfo pairs, and any
 * other value compares Integers through DefaultTrackSelector.f. Types 3 and 4 both call
 * VideoTrackInfo.b and so sort identically. Passing the wrong kind of object to an instance fails
 * at the cast.
 */
package com.google.android.exoplayer2.trackselection;

import java.util.Comparator;
import java.util.List;

public final class c_2 implements Comparator {
    // Selects which of the merged comparisons runs.
    public final int type;

    public c_2(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return DefaultTrackSelector.VideoTrackInfo.compareSelections((List) obj, (List) obj2);
            case 1:
                return DefaultTrackSelector.AudioTrackInfo.compareSelections((List) obj, (List) obj2);
            case 2:
                return DefaultTrackSelector.VideoTrackInfo.a((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            case 3:
                return DefaultTrackSelector.VideoTrackInfo.b((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            case 4:
                return DefaultTrackSelector.VideoTrackInfo.b((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            default:
                return DefaultTrackSelector.f((Integer) obj, (Integer) obj2);
        }
    }
}
