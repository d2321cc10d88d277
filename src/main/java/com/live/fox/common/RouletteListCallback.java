/*
 * On both error and success this reply hides the room's loading indicator. When the code is 0 and
 * data is present, it builds a BigSpinDialog from the room's live id and the free and gold-coin
 * parts of the reply, keeps it in rouletteDialog, and shows it. Otherwise it toasts the server
 * message.
 */
package com.live.fox.common;

import com.live.fox.utils.ToastUtils;

import http.Response2;
import live.kotlin.code.dialog.BigSpinDialog;
import live.kotlin.code.entity.BigSpinCombineData;

/**
 * Reply of /roulette-client/roulette/getRouletteAllList started from the room banner: opens the
 * big spin for this room.
 */
public final class RouletteListCallback extends JsonCallback<BigSpinCombineData> {

    public final LiveRoomControlFragment owner;

    public RouletteListCallback(LiveRoomControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response2 response) {
        super.onError(response);
        owner.dismissLoading();
    }

    @Override
    public void onSuccess(int code, String msg, BigSpinCombineData data) {
        // Loading is dismissed before the isAdded check, so it is cleared even for a detached
        // room.
        owner.dismissLoading();
        if (!owner.isAdded()) return;
        if (code == 0 && data != null) {
            owner.rouletteDialog = new BigSpinDialog(owner.liveInfo.getLiveId(), data.getFreeRes(), data.getGoldCoinRes());
            owner.rouletteDialog.show(owner.getChildFragmentManager(), "BigSpinDialogFragment");
        } else {
            ToastUtils.show(msg);
        }
    }
}
