/*
 * Handles the reply to a room-switch request for PlayLiveActivity. On success it joins the given
 * room id, or, when the id is empty, refreshes the current room, removes the player mask and plays
 * the current anchor again. On failure it shows the API message.
 */
package com.live.fox.ui.live;

import android.view.View;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

import app.net2.BaseRequest;

public final class RoomSwitchCallback extends JsonCallback {
    public final PlayLiveActivity activity;
    public final String roomId;

    public RoomSwitchCallback(PlayLiveActivity playLiveActivity, String str) {
        this.activity = playLiveActivity;
        this.roomId = str;
    }

    @Override
    public final void onFinish() {
        // The loading dialog is hidden here in onFinish, not in onSuccess.
        super.onFinish();
        this.activity.dismissLoadingDialog();
    }

    // 重写JsonCallback类中的onSuccess方法
    @Override
    public final void onSuccess(int statusCode, String message, Object data) {
        String jsonResult = (String) data;
        if (BaseRequest.isSuccess(statusCode, message)) {
            PlayLiveActivity playLiveActivity = this.activity;
            // A non-empty roomId means joining that room with the current anchor, and the replay
            // path below is skipped.
            if (!roomId.isEmpty()) {
                playLiveActivity.joinRoom(playLiveActivity.currentAnchor, roomId);
                return;
            }
            playLiveActivity.refreshRoomInfo();
            // Without a player fragment, only the room info is refreshed.
            if (playLiveActivity.getPlayerFragment() != null) {
                BasePlayerFragment playerFragment = playLiveActivity.getPlayerFragment();
                playerFragment.maskView.setVisibility(View.GONE);
                playerFragment.maskTipView.setVisibility(View.GONE);
                // Playback restarts only while the player fragment is active; an inactive fragment
                // has its mask hidden but does not play.
                if (playLiveActivity.getPlayerFragment().isActive) {
                    playLiveActivity.getPlayerFragment().playAnchor(playLiveActivity.currentAnchor);
                    return;
                }
                return;
            }
            return;
        }
        ToastUtils.show(message); // 显示提示信息
    }
}
