package com.live.fox.ui.live;

import android.app.Activity;
import android.content.Context;

import com.live.fox.R;
import com.live.fox.common.MultiClickListener;
import com.live.fox.ui.dialog.DialogUtils;

/**
 * "Balance too low" prompt of a room; its confirm (MultiClickListener type 2) opens the recharge
 * screen from {@link #context}.
 */
public final class LiveRechargeTip {

    public final Context context;
    private final Activity activity;

    public LiveRechargeTip(Activity activity) {
        this.activity = activity;
        // The same activity, held as context for the type 2 listener, which opens the recharge
        // screen from it.
        this.context = activity;
    }

    public void show() {
        DialogUtils.showConfirm(activity, activity.getString(R.string.insufficientRecharge),
                (v, dialog) -> dialog.dismiss(), new MultiClickListener(this, 2));
    }
}
