// Stand-in for the Tencent TPNS push SDK: only the members this app calls; no push service, no network.
package com.tencent.android.tpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.Set;

/** Push registration. This stand-in binds no accounts, so there is never anything to remove. */
public final class XGPushManager {

    private XGPushManager() {
    }

    /** Kinds of account a device can be bound to. */
    public enum AccountType {
        CUSTOM(0),
        IMEI(1);

        public final int value;

        AccountType(int value) {
            this.value = value;
        }
    }

    /** Unbinds the accounts of the given types; with none bound it succeeds at once. */
    public static void delAccounts(Context context, Set<Integer> accountTypes, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    /** Creates the notification channel {@code id} (Android 8+). */
    public static void createNotificationChannel(Context context, String id, String name, boolean enableVibration,
                                                 boolean enableLights, boolean enableSound, Uri soundUri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(enableVibration);
        channel.enableLights(enableLights);
        if (!enableSound) {
            channel.setSound(null, null);
        } else if (soundUri != null) {
            channel.setSound(soundUri, null);
        }
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
