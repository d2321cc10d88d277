/*
 * Handles results that the game page sends through the JsBridge installed by LiveGameDialog. On
 * the close code it closes the game web view through the dialog's listener. If a user is logged
 * in, it also posts a kickout request with a DismissDialogCallback built from that same listener.
 */
package com.live.fox.ui.dialog;

import com.live.fox.common.DialogListener;
import com.live.fox.common.DismissDialogCallback;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.LogUtils2;

import java.util.HashMap;

import jsbridge.JsBridge;
import app.net2.BaseRequest;

public final class GameCallbackListener implements JsBridge.JsCallback {

    public final LiveGameDialog dialog;

    public GameCallbackListener(LiveGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(int code, String message) {
        // Every result is logged, whatever its code.
        LogUtils2.log("isLoadFinish\uff0c" + code + "\uff0c" + message);
        // 666: the page asks to leave the game, so the user is kicked out on the server too
        if (code == 666) {
            LiveGameDialog.GameCloseListener listener = dialog.listener;
            if (listener != null) {
                // The listener has to be a DialogListener; its owner supplies the fragment that
                // holds the game web view.
                DialogListener callback = (DialogListener) listener;
                callback.owner.fragment.closeGameWebView();
                User user = UserManager.getInstance().getUser();
                // With no current user the web view is still closed, but no request is sent.
                if (user != null) {
                    String uid = String.valueOf(user.getUid());
                    DismissDialogCallback kickoutCallback = new DismissDialogCallback(callback);
                    String url = UrlBuilder.buildUrl(new StringBuilder(), "/pay-client/kickout");
                    // The request body is the base parameters from buildParams plus kickAll false,
                    // a fixed text label, type 1 and the uid as a string.
                    HashMap<String, Object> params = BaseRequest.buildParams();
                    params.put("kickAll", Boolean.FALSE);
                    params.put("text", "\u9000\u51fa");
                    params.put("type", 1);
                    params.put("uid", uid);
                    BaseRequest.post("", url, params, kickoutCallback);
                }
            }
        }
    }

}
