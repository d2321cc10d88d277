package com.live.fox.common;

import com.live.fox.data.entity.response.RedBagRainBean;
import com.live.fox.ui.dialog.RedBagRainStatusDialog;
import com.live.fox.utils.ToastUtils;

/**
 * Reply of the red-bag rain query started from the room's activity banner: grabs a red envelope while
 * it rains, else shows its status.
 */
public final class RedBagRainCallback extends JsonCallback<RedBagRainBean> {

    public final LiveRoomControlFragment.BannerEntryListener listener;

    public RedBagRainCallback(LiveRoomControlFragment.BannerEntryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String msg, RedBagRainBean data) {
        LiveRoomControlFragment room = listener.owner;
        // The reply can arrive after the room fragment was detached. The reply is then dropped, so
        // no toast or child dialog is started for a fragment that is gone.
        if (!room.isAdded()) return;
        // On failure the room keeps its previous redBagRainBean and only the server message is
        // shown.
        if (code != 0 || data == null) {
            ToastUtils.show(msg);
            return;
        }
        // Stored before the branch, so the room's copy is updated on both the grab path and the
        // dialog path.
        room.redBagRainBean = data;
        // while it rains (status 2 or 3, as the entry shows it) a tap grabs a red envelope
        if (data.getActivityStatus() == 2 || data.getActivityStatus() == 3) {
            room.grabRedPacket(data);
            return;
        }
        RedBagRainStatusDialog.newInstance(data).show(room.getChildFragmentManager(), "RedBagRainStatusDialog");
    }
}
