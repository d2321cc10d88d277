/*
 * After the server accepts a new nickname, it writes the name into the given user, stores that
 * user as JSON in UserManager, shows a success tip and closes the editor. A failed code only shows
 * the message and keeps the editor open.
 */
package com.live.fox.ui.mine.activity;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;

public final class NicknameUpdateCallback extends JsonCallback<String> {
    public final User user;
    public final EditorNameActivity activity;
    public final String nickname;

    public NicknameUpdateCallback(EditorNameActivity activity, User user, String nickname) {
        this.activity = activity;
        this.user = user;
        this.nickname = nickname;

    }

    @Override
    public final void onSuccess(int code, String msg, String data) {
        if (code == 0) {
            user.setNickname(nickname);
            // The user is serialized after setNickname, so the stored info already carries the new
            // name.
            UserManager.getInstance().setUserInfo(new Gson().toJson(user));
            activity.showToastTip(true, activity.getString(R.string.modifySuccess));
            activity.finish();
        } else {
            activity.showToastTip(false, msg);
        }
    }
}
