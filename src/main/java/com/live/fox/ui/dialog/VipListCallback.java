/*
 * Handles the VIP list reply for AudienceDialog. Code 0 with rows replaces the adapter data, code
 * 0 with a null or empty list shows the no-audience text, and any other code shows the server
 * message.
 */
package com.live.fox.ui.dialog;

import android.content.Context;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;

import java.util.List;

import app.ui.AppContextHolder;

public final class VipListCallback extends JsonCallback<List<User>> {
    public final AudienceDialog dialog;
    public VipListCallback(AudienceDialog d) { this.dialog = d; }
    @Override public void onSuccess(int code, String msg, List<User> data) {
        List results = data;
        // The spinner is stopped before the isAdded check, so it ends even when the reply arrives
        // after the dialog is detached.
        dialog.refreshLayout.finishRefresh();
        if (!dialog.isAdded()) return;

        if (code == 0) {
            if (results != null && results.size() > 0) {
                dialog.adapter.setNewData(results);
            } else {
                Context context = AppContextHolder.getContext();
                String text = (context != null) ? context.getString(R.string.liveNoAudience) : null;
                dialog.showEmptyView(text != null ? text : "");
            }
        } else {
            dialog.showEmptyView(msg);
        }
    }

}
