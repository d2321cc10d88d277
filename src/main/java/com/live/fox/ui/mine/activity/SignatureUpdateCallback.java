/*
 * On success, writes the new signature into the passed user and into UserManager's user, shows a
 * success tip and closes the editor. Otherwise it shows the server message and stays open.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;

public final class SignatureUpdateCallback extends JsonCallback<String> {
    public final EditorMarkActivity activity;
    public final User user;
    public final String signature;

    public SignatureUpdateCallback(EditorMarkActivity activity, User user, String signature) {
        this.activity = activity;
        this.user = user;
        this.signature = signature;

    }

    @Override
    public final void onSuccess(int code, String msg, String data) {
        if (code == 0) {
            user.setSignature(signature);
            // Unlike the nickname update, this sets the field on the manager's user object instead
            // of storing a serialized copy.
            UserManager.getInstance().getUser().setSignature(signature);
            activity.showToastTip(true, activity.getString(R.string.modifySuccess));
            activity.finish();
        } else {
            activity.showToastTip(false, msg);
        }
    }
}
