/*
 * PictureSelector calls this with the picked media. Each path is decoded in two passes, first the
 * bounds and then a power-of-two subsampled bitmap. The bitmap is shrunk to fit MAX_SIDE and
 * written to the cache, and the list goes back through the listener. decode is shared with
 * CropEngine.
 */
package com.live.fox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector compress engine: each picked image is scaled to at most 1280 px on its long side
 * and saved as an 80% JPEG in the cache; a picture that cannot be read keeps its original path.
 */
public final class CompressEngine implements com.luck.picture.lib.engine.CompressEngine {

    private static final int MAX_SIDE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener) {
        for (LocalMedia media : list) {
            String out = compress(context, media.getAvailablePath());
            // A null result leaves the item unmarked, so the selector keeps using its original
            // path.
            if (out != null) {
                media.setCompressed(true);
                media.setCompressPath(out);
            }
        }
        // The callback fires once, after the whole list, on the calling thread.
        listener.onCall(list);
    }

    static Bitmap decode(Context context, String path, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = open(context, path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static InputStream open(Context context, String path) throws IOException {
        // Content and file URIs go through the ContentResolver; any other string is opened as a
        // plain file path.
        if (path.startsWith("content://") || path.startsWith("file://")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(path));
            if (in == null) throw new IOException("Cannot open " + path);
            return in;
        }
        return new java.io.FileInputStream(path);
    }

    private static String compress(Context context, String path) {
        if (path == null) return null;
        try {
            Bitmap bitmap = decode(context, path, MAX_SIDE);
            if (bitmap == null) return null;
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Subsampling only gets within a factor of two, so the exact fit is done here:
            // 2000x1500 scales by 0.64 to 1280x960.
            if (longSide > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longSide;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A read or write failure returns null for this item instead of aborting the whole
            // batch.
            return null;
        }
    }
}
