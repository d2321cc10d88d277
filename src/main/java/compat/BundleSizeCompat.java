/*
 * Static pass-throughs that store an android.util Size or SizeF in a Bundle under the given key.
 */
package compat;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleSizeCompat {

    private BundleSizeCompat() {
    }

    public static void putSize(Bundle bundle, String key, Size value) {
        bundle.putSize(key, value);
    }

    public static void putSizeF(Bundle bundle, String key, SizeF value) {
        bundle.putSizeF(key, value);
    }
}
