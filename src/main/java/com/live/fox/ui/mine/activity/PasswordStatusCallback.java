/*
 * Sets the password row from a status string the server returns. "succ" shows the not-set text,
 * "err" shows the change-password text, and any other value, null included, hides the whole
 * password row. The raw status is kept on the activity as resultStatus, and a nonzero code leaves
 * the row as it was.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;

public final class PasswordStatusCallback extends JsonCallback<String> {
    public final EditUserInfoActivity activity;

    public PasswordStatusCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, String data) {
        if (code == 0) {
            try {
                activity.resultStatus = data;
                if ("succ".equals(activity.resultStatus)) {//未设置
                    activity.modifyPs.setText(activity.getString(R.string.noSetPassword));
                } else if ("err".equals(activity.resultStatus)) {//已设置
                    activity.modifyPs.setText(activity.getString(R.string.password_change));
                } else {
                    activity.layout_password.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

}
