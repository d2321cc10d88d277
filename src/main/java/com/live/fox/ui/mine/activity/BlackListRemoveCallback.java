/*
 * Handles the server reply to removing one blacklist entry. On code 0 it deletes the row from the
 * activity's adapter; on any other code it shows the server message as a failure tip.
 */
package com.live.fox.ui.mine.activity;

import com.google.gson.Gson;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.LogUtils2;

public final class BlackListRemoveCallback extends JsonCallback<String> {
    public final BlackLIstActivity blacklistActivity;
    public final int position;

    public BlackListRemoveCallback(BlackLIstActivity blacklistActivity, int position) {
        this.blacklistActivity = blacklistActivity;
        this.position = position;
    }

    @Override
    public final void onSuccess(int code, String msg, String data) {
        if (data != null) {
            LogUtils2.log(code + "," + msg + "," + new Gson().toJson(data));
        }
        if (code == 0) {
            // Removal goes by the index captured when the request was sent, so it hits the
            // intended row only if the list has not shifted since then.
            blacklistActivity.blackListAdapter.remove(position);
        } else {
            blacklistActivity.showToastTip(false, msg);
        }
    }
}
