/*
 * Handles taps on a blacklist row's child views: for the remove button it posts the row user's uid
 * to the user/reject endpoint and hands the row position to BlackListRemoveCallback.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.live.fox.R;
import com.live.fox.data.entity.Black;
import com.live.fox.data.entity.cp.UrlBuilder;

import java.util.HashMap;

import app.net2.BaseRequest;

/** The row's remove button takes the user off the blacklist; the row goes once the server agrees. */
public final class BlackListChildClickListener implements OnItemChildClickListener {
    public final BlackLIstActivity activity;

    public BlackListChildClickListener(BlackLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() != R.id.tv_removeblack) return;
        Black black = (Black) adapter.getItem(position);
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("uid", black.getUid());
        // With isReject false the request lifts the block for this uid instead of adding one.
        params.put("isReject", false);
        // The position is passed now so the callback can take that exact row out after the reply.
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/sys/user/reject"), params,
                new BlackListRemoveCallback(activity, position));
    }
}
