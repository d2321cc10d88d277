package com.live.fox.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.live.LianMaiOperateDialog;
import com.live.fox.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;
import app.net2.ColumnRequests;

/**
 * The live room's control page with its voice-room (mic seats) and in-room game parts: the seat
 * dialogs (LianMaiOperateDialog, LiveDialogListener), the game page callbacks
 * (GameFragmentListener, GameUrlCallback, WebGameDialogCallback) and the gift panel reach the room
 * through it.
 */
public class GameFragment extends LiveRoomControlFragment {

    /** Id of the room's voice (mic seat) session, sent with the seat requests. */
    public long voiceBaseId;
    /** Set once the microphone permission is granted. */
    public boolean permissionGranted;
    /** True while an in-room game page is shown. */
    public boolean gameShowing;
    /** The in-room game page, when one is open. */
    public View gameView;
    /** Which game dialog is open; 0 once it is closed. */
    public int gameDialogState;

    /**
     * This is the user read in onCreate; it is not refreshed later.
     */
    public User getCurrentUser() {
        return loginUser;
    }

    /** The seat dialog reaches the room's seat actions through a LiveDialogListener. */
    @Override
    public LianMaiOperateDialog showSeatManageDialog(int voiceRecordId, int banStatus, String uid, String nickname) {
        LianMaiOperateDialog dialog = super.showSeatManageDialog(voiceRecordId, banStatus, uid, nickname);
        // Replaces whatever listener the dialog had after super has shown it, so seat actions come
        // back to this fragment.
        dialog.setListener(new LiveDialogListener(this, uid, nickname, dialog, 0));
        return dialog;
    }

    /** Mic seat request, once the microphone may be used. */
    public void onApplyClick() {
        applyForMic();
    }

    /** Reloads the recommended rooms into the room's recommend list. */
    public void requestRecommendLives() {
        ColumnRequests.getNewLiveList(0, new JsonCallback<List<Anchor>>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(int code, String msg, List<Anchor> data) {
                // The reply can arrive after the fragment has left. A nonzero code or null data
                // leaves the current list as it is.
                if (!isAdded() || code != 0 || data == null) return;
                // The list is filled only when recommendList is a RecyclerView with a
                // BaseQuickAdapter of Anchor rows; otherwise the reply is dropped.
                if (recommendList instanceof RecyclerView
                        && ((RecyclerView) recommendList).getAdapter() instanceof BaseQuickAdapter) {
                    ((BaseQuickAdapter<Anchor, ?>) ((RecyclerView) recommendList).getAdapter()).setList(data);
                }
            }
        });
    }

    /** A request of the game dialogs ended (success or failure): the loading dialog goes away. */
    public void onRequestFinished() {
        hideLoadingDialog();
    }

    /** Closes the in-room game page. */
    public void closeGameWebView() {
        // The flag is cleared even when no game view exists. The view is hidden, not removed.
        gameShowing = false;
        if (gameView != null) {
            gameView.setVisibility(View.GONE);
        }
    }

    /** Takes user targetId off its mic seat, then closes the seat dialog. */
    public void onLianMaiDown(String targetId, LianMaiOperateDialog dialog) {
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("targetId", targetId);
        // voiceBaseId is the id of the room's voice session; targetId is sent exactly as given.
        params.put("voiceBaseId", voiceBaseId);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/live-recreation/voice/userExit"), params,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // A success says nothing; any other code shows the server's msg.
                        if (code != 0) ToastUtils.show(msg);
                    }
                });
        // The dialog closes right away, before the server replies and whatever the result.
        dialog.dismiss();
    }
}
