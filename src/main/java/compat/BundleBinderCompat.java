/*
 * Static pass-through that stores an IBinder in a Bundle under the given key.
 */
package compat;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinderCompat {

    private BundleBinderCompat() {
    }

    public static void putBinder(Bundle bundle, String key, IBinder value) {
        bundle.putBinder(key, value);
    }
}
