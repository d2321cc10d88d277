/*
 * Background task for the share dialog. It renders the link as a QR bitmap whose size comes from
 * 200 dp converted to pixels, writes it as JPEG at path, and then gives the bitmap to the dialog.
 */
package com.chad.library.adapter.base.diff;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.live.fox.ui.dialog.ShareQrDialog;

import java.io.FileOutputStream;
import java.io.IOException;

import display.DensityUtils;
import qrcode.QrCodeGenerator;

/**
 * Share dialog background job: draws the QR code of the share link, writes it to {@code path}
 * (JPEG) and shows it in the dialog.
 */
public final class a_2 implements Runnable {

    private final ShareQrDialog dialog;
    private final String link;
    private final Context context;
    private final String path;

    public a_2(ShareQrDialog dialog, String link, Context context, String path) {
        this.dialog = dialog;
        this.link = link;
        this.context = context;
        this.path = path;
    }

    @Override
    public void run() {
        Bitmap bitmap = QrCodeGenerator.createQrCode(DensityUtils.dp2px(context, 200f), link);
        // A null bitmap ends the task without touching the file or the dialog.
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The image view is set through the main looper, so this task can run on any thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            dialog.qrBitmap = bitmap;
            dialog.qrImage.setImageBitmap(bitmap);
        });
    }
}
