/*
 * File helpers on app-private storage. createImageFile only builds a path in the pictures folder,
 * getCacheSize walks both cache folders recursively and formats the byte total, and delete and
 * deleteDir remove a file or a whole tree.
 */
package com.live.fox.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picture files for the camera, and the cache size shown and cleared in settings.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /** A new JPEG file in the app's pictures folder, for the camera to write into. */
    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        if (dir == null) dir = new File(context.getFilesDir(), "Pictures");
        if (!dir.exists()) dir.mkdirs();
        // Locale.US keeps the timestamp digits ASCII, and the millisecond part tells apart files
        // named in the same second. The file itself is not created here.
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        return new File(dir, name);
    }

    /** Size of the internal and external cache folders, e.g. "1.25MB". */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        size += sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static boolean deleteDir(String path) {
        return path != null && delete(new File(path));
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        // A missing path counts as deleted. Children go first because File.delete fails on a
        // non-empty directory, and only the top file's outcome is returned.
        if (!file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static String formatSize(long size) {
        double kb = size / 1024.0;
        // Below 1024 bytes the text is "0K". 1,310,720 bytes is 1280 KB, which is 1.25 MB, shown
        // as "1.25MB".
        if (kb < 1) return "0K";
        double mb = kb / 1024.0;
        if (mb < 1) return String.format(Locale.US, "%.2fKB", kb);
        double gb = mb / 1024.0;
        if (gb < 1) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
