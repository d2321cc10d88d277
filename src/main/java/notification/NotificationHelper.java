/*
 * Keeps a context so that callers can ask NotificationManagerCompat, on each check, whether this
 * app may post notifications.
 */
package notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationHelper {

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /** Whether the user lets this app show notifications. */
    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
