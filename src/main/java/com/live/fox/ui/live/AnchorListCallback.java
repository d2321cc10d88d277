/*
 * Handles the anchor list reply for PlayLiveActivity. It appends the non-ad anchors to the
 * activity's anchorList and refreshes currentAnchor from the matching entry. It then tells the
 * activity the list is loaded and has it build its pager.
 */
package com.live.fox.ui.live;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;

import java.util.List;

public final class AnchorListCallback extends JsonCallback {

    // 这里我们需要保存外部类PlayLiveActivity的实例
    public final PlayLiveActivity activity;

    public AnchorListCallback(PlayLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String apiMessage, Object dataObj) {
        List<Anchor> anchors = (List<Anchor>) dataObj;

        // A null or empty reply returns early, so neither onAnchorListLoaded nor setupViewPager
        // runs.
        if (anchors == null || anchors.size() == 0) {
            return;
        }

        for (Anchor anchor : anchors) {
            // Entries with isAd equal to 1 are dropped, so anchorList gets only non-ad anchors.
            if (anchor.getIsAd() == 1) {
                continue;
            }
            // The entry with the same live id replaces currentAnchor, so the activity holds the
            // fresh object from this reply.
            if (anchor.getLiveId() == activity.currentAnchor.getLiveId()) {
                activity.currentAnchor = anchor;
            }
            this.activity.anchorList.add(anchor);
        }

        // 通过外部类的实例来调用非静态方法
        this.activity.onAnchorListLoaded();
        // Runs after onAnchorListLoaded, once anchorList holds every non-ad entry of this reply.
        this.activity.setupViewPager();
    }
}
