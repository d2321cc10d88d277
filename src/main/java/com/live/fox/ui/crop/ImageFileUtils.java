package com.live.fox.ui.crop;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File helpers of the crop screen.
 */
public final class ImageFileUtils {

    private ImageFileUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is a no-op, so callers can pass a resource that was never opened.
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed; a RuntimeException from close still propagates.
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** The local file behind a file:// or media content:// uri, or null when there is none. */
    public static File getFile(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // Try-with-resources closes the cursor on every path, including the early return of a
            // found path.
            try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex gives -1 when the provider has no DATA column, and that is
                    // treated as having no path.
                    String path = index >= 0 ? cursor.getString(index) : null;
                    if (path != null) {
                        return new File(path);
                    }
                }
            } catch (RuntimeException e) {
                // Any RuntimeException raised while querying or reading the row, such as a
                // SecurityException from the provider, yields null instead of reaching the caller.
                return null;
            }
        }
        // Other schemes, and content uris with no row or a null path, end here.
        return null;
    }

    /** Runs a save task off the main thread, then closes its progress dialog on the main thread. */
    public static final class BackgroundJob implements Runnable {
        public final CropImageActivity activity;
        public final Runnable task;
        public final ProgressDialog dialog;
        public final Handler handler;

        public BackgroundJob(CropImageActivity activity, Runnable task, ProgressDialog dialog, Handler handler) {
            this.activity = activity;
            this.task = task;
            this.dialog = dialog;
            this.handler = handler;
        }

        @Override
        public void run() {
            // The finally block queues the dismissal even when task throws; the exception then
            // still leaves run.
            try {
                task.run();
            } finally {
                handler.post(() -> {
                    // The check skips a dialog that was already closed elsewhere.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }
}
