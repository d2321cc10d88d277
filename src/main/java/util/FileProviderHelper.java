/*
 * Builds an ACTION_VIEW intent that hands a downloaded APK to the package installer. From Android
 * 7 the file is exposed as a content URI under the given FileProvider authority, and the receiving
 * app gets read access to it. Older versions get a plain file URI.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Install intent for a downloaded APK, through the given FileProvider authority on Android 7+.
 */
public final class FileProviderHelper {

    private FileProviderHelper() {
    }

    public static Intent createInstallIntent(Context context, String authority, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider in the manifest whose paths cover the apk;
            // otherwise getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, authority, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
