/*
 * Handles the reply to the PK rank request for one side. On both error and success it hides the
 * room's loading dialog and clears rankShowing. Then, if the room fragment is still added and the
 * code is 0, it opens PkUserRankDialog with the contributor list and the anchor name passed to the
 * constructor.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.data.entity.PkNewRank;
import com.live.fox.ui.live.PkUserRankDialog;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import http.Response2;

/**
 * Reply of /live-recreation/pk/new/getPkRank: shows the contributors of one PK side.
 */
public final class PkRankCallback extends JsonCallback<List<PkNewRank>> {

    public final LiveRoomPkHost host;
    public final String anchorName;

    public PkRankCallback(LiveRoomPkHost host, String anchorName) {
        this.host = host;
        this.anchorName = anchorName;
    }

    @Override
    public void onError(Response2 response) {
        super.onError(response);
        host.fragment.hideLoadingDialog();
        host.fragment.rankShowing = false;
    }

    @Override
    public void onSuccess(int code, String msg, List<PkNewRank> data) {
        LiveRoomControlFragment fragment = host.fragment;
        fragment.hideLoadingDialog();
        // This is reset before the isAdded check, so the flag is cleared even when the room has
        // already been detached.
        fragment.rankShowing = false;
        if (!fragment.isAdded()) return;
        if (code != 0) {
            ToastUtils.show(msg);
            return;
        }
        PkUserRankDialog dialog = new PkUserRankDialog();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable type.
        // A null reply becomes an empty list.
        args.putSerializable("userRank", data == null ? new ArrayList<PkNewRank>() : new ArrayList<>(data));
        args.putString("anchorName", anchorName);
        dialog.setArguments(args);
        dialog.show(fragment.getChildFragmentManager(), "PkUserRankDialog");
    }
}
