// Stand-in for the Tencent TPNS push SDK: only the members this app calls.
package com.tencent.android.tpush;

import android.content.Context;

/** Push settings, kept in the SharedPreferences file "tpush_config". */
public final class XGPushConfig {

    private XGPushConfig() {
    }

    /** Whether incoming pushes are shown as notifications. */
    public static void setNotificationShowEnable(Context context, boolean enable) {
        context.getSharedPreferences("tpush_config", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_show", enable).apply();
    }
}
