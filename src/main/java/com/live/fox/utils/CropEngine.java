/*
 * Crops synchronously instead of opening a crop screen. The image is decoded through
 * CompressEngine.decode with a 2048-pixel bound, the centred square is cut out and saved, and the
 * result goes straight to fragment.onActivityResult with the request code the selector passed in.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector crop engine for avatars: cuts the largest centred square out of the picked
 * image, saves it as a JPEG in the cache and hands it back as the crop result.
 */
public final class CropEngine implements com.luck.picture.lib.engine.CropEngine {

    public final PictureSelectorStyle style;

    public CropEngine(PictureSelectorStyle style) {
        this.style = style;
    }

    @Override
    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
        Intent data = new Intent();
        try {
            Bitmap source = CompressEngine.decode(fragment.requireContext(), currentLocalMedia.getAvailablePath(), 2048);
            if (source == null) throw new IOException("Unreadable image");
            int side = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - side) / 2;
            int y = (source.getHeight() - side) / 2;
            // For a 1200x1600 decode, side is 1200, x is 0 and y is 200; offsets are in decoded,
            // possibly subsampled, pixels.
            Bitmap square = Bitmap.createBitmap(source, x, y, side, side);
            File file = new File(fragment.requireContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(file)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            // The cached file's URI, plus the square's size and offsets, form the result extras
            // the selector reads back.
            data.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side);
            data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, x);
            data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, y);
            // An aspect ratio of 1 records that the output is square.
            data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (IOException | RuntimeException e) {
            data.putExtra(Crop.EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data);
        }
    }
}
