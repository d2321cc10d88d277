/*
 * A Comparator whose constructor type picks one of several unrelated orderings: slow-motion
 * segments, DASH base URLs, files, users by experience, or local media folders by item count. Each
 * branch casts both arguments, so an instance must only be handed the object kind its type
 * expects, or a ClassCastException follows.
 */
package com.google.android.exoplayer2.metadata.mp4;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.data.entity.User;
import com.live.fox.ui.adapter.AudienceAdapter;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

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
                // Type 0 defers to Segment's own BY_START_THEN_END_THEN_DIVISOR comparator.
                return SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR.compare((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            case 1: {
                // BaseUrlExclusionList's order: priority, then service location.
                BaseUrl a = (BaseUrl) obj, b = (BaseUrl) obj2;
                int c = Integer.compare(a.priority, b.priority);
                // Lower priority sorts first, and equal priorities fall back to the natural String
                // order of the service locations. For example, priorities 1 and 1 with locations
                // "a" and "b" give a negative result.
                return c != 0 ? c : a.serviceLocation.compareTo(b.serviceLocation);
            }
            case 2:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            case 3: {
                User user = (User) obj;
                User user2 = (User) obj2;
                ArrayList arrayList = LiveRoomControlFragment.fragmentList;
                // A null on either side counts as a tie instead of throwing.
                if (user2 == null || user == null) {
                    return 0;
                }
                // Sorts by experience, highest first, because user is subtracted from user2. For
                // example, 120 and 80 give 80 - 120 = -40, so the 120 user comes first. Each value
                // is cast to int before subtracting.
                return (int) user2.getUserExp() - (int) user.getUserExp();
            }
            case 4: {
                User user = (User) obj;
                // Same descending order as type 3 but without the null check, so a null user
                // throws NullPointerException.
                return (int) ((User) obj2).getUserExp() - (int) user.getUserExp();
            }
            case 5: {
                User user = (User) obj;
                User user2 = (User) obj2;
                int i = AudienceAdapter.initFlag;
                if (user2 == null || user == null) {
                    return 0;
                }
                return (int) user2.getUserExp() - (int) user.getUserExp();
            }
            default: {
                // SortUtils.sortFolder's order: folders with more media first.
                LocalMediaFolder a = (LocalMediaFolder) obj, b = (LocalMediaFolder) obj2;
                // A folder whose data list is null ties with every other folder. Otherwise the
                // arguments are swapped so larger totals come first: 30 items precede 12.
                if (a.getData() == null || b.getData() == null) {
                    return 0;
                }
                return Integer.compare(b.getFolderTotalNum(), a.getFolderTotalNum());
            }
        }
    }
}
