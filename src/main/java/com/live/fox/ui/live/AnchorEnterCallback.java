/*
 * Turns the reply to a room-entry request into a startPlay call on the activity, or into a handler
 * message when the reply is marked as a preview with isPreview 1.
 */
package com.live.fox.ui.live;

import android.util.Log;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Anchor;

import http.Response2;

public final class AnchorEnterCallback extends JsonCallback<Anchor> {
    public final PlayLiveActivity activity;
    public final Anchor anchor;
    public final String entrySource;
    /**
     * Always false here, since the only constructor sets it.
     */
    public final boolean isReplay;

    public AnchorEnterCallback(PlayLiveActivity activity, Anchor anchor, String entrySource) {
        this.activity = activity;
        this.anchor = anchor;
        this.entrySource = entrySource;
        this.isReplay = false;
    }

    @Override
    public final void onError(Response2 response) {
        super.onError(response);
        // Errors still call startPlay with 0 as the last argument, as does a null reply below.
        activity.startPlay(anchor, entrySource, isReplay, 0);
    }

    @Override
    public final void onSuccess(int code, String msg, Anchor data) {
        if (data != null) {
            if (data.getIsPreview() == 1) {
                if (data.getIsPreview() == 1) {
                    // Preview not allowed or already used
                    Log.e("avgg", "-------不可预览或者已经预览过了");
                    activity.handler.sendEmptyMessage(activity.currentAnchor.getType());
                }
            } else {
                // Checks the requested anchor's type, not the reply's: type 1 or 2 passes 1, and
                // any other type passes 0.
                if (anchor.getType() == 1 || anchor.getType() == 2) {
                    activity.startPlay(anchor, entrySource, isReplay, 1);
                } else {
                    activity.startPlay(anchor, entrySource, isReplay, 0);
                }
            }
        } else {
            activity.startPlay(anchor, entrySource, isReplay, 0);
        }
    }
}
