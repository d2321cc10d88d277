/*
 * Handles the reply of a game URL request: on success it reads the URL from the JSON body and
 * opens it in a full-screen game web view started from the fragment's activity. On failure the
 * server message is shown as a toast.
 */
package com.live.fox.common;

import com.live.fox.ui.game.GameFullWebViewActivity;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;

import live.kotlin.code.entity.WebGame;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameUrlCallback
        extends JsonCallback<String> {
    public final GameFragment fragment;

    public GameUrlCallback(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String msg, String json) {
        // Only code 0 is treated as success; any other code shows msg.
        if (code == 0) {
            try {
                JSONObject object = new JSONObject(json);
                // optString returns an empty string when the key is missing, so the web view may
                // be opened with an empty URL.
                String url = object.optString("url");
                LogUtils.log("url: " + url);
                WebGame webGame = new WebGame(7,
                                              url,
                                              "");
                GameFullWebViewActivity.start(
                        fragment.requireActivity(),
                        webGame);
            }
            catch (JSONException e) {
                // A body that is not valid JSON shows the parser's message instead of opening the
                // game.
                ToastUtils.show(e.getMessage());
            }
        }
        else {
            ToastUtils.show(msg);
        }
    }
}
