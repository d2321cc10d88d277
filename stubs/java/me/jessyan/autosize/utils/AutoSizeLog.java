// Stand-in for AndroidAutoSize (me.jessyan.autosize): only the members this app calls.
package me.jessyan.autosize.utils;

import android.util.Log;

/** Debug log under the tag "AndroidAutoSize". */
public final class AutoSizeLog {

    private AutoSizeLog() {
    }

    public static void d(String message) {
        // Always logs; the library logs only while its debug switch is on.
        Log.d("AndroidAutoSize", message);
    }
}
