/*
 * Saves a bitmap as a JPEG into the DCIM/Camera folder on a background thread while a progress
 * dialog is shown. saveBitmap stores the activity, the bitmap and the dialog in static fields,
 * then starts saveTask. The task writes the file, picks the toast text and posts to resultHandler,
 * which dismisses the dialog and shows the toast. All of this state is static and shared by every
 * call, so a new save must not start before the previous one has posted its result.
 */
package com.live.fox.ui.usdthome.agent;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class ImageSaver {
  public static ProgressDialog progressDialog;
  public static Bitmap bitmap;
  public static Context context;
  public static String resultMessage;

  /**
   * The no-argument Handler binds to the looper of the thread that first initialises ImageSaver,
   * so the dismissal and the toast run there and not on the saving thread.
   */
  public static final Handler resultHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      progressDialog.dismiss();
      ToastUtils.show(resultMessage);
    }
  };

  public static final Runnable saveTask = new Runnable() {
    @Override
    public void run() {
      try {
        writeToGallery(bitmap);
        resultMessage = context.getString(R.string.ewmSave);
      } catch (IOException e) {
        resultMessage = context.getString(R.string.crop_pick_error);
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The result is posted 2000 ms after the write ends, whether it succeeded or failed, so the
      // progress dialog stays up at least that long.
      resultHandler.sendMessageDelayed(resultHandler.obtainMessage(), 2000);
    }
  };

  public static void saveBitmap(BaseActivity activity, Bitmap b) {
    context = activity;
    bitmap = b;
    progressDialog = ProgressDialog.show(activity, activity.getString(R.string.saveToPic), activity.getString(R.string.crop_saving), true);
    new Thread(saveTask).start();
  }

  public static void writeToGallery(Bitmap bmp) throws IOException {
    File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
    if (!file.exists()) {
      // This creates the DCIM/Camera folder, with any missing parents, before the file is opened.
      file.mkdirs();
    }
    // A random UUID name keeps each save from overwriting an earlier file.
    final String fileName = UUID.randomUUID().toString() + ".jpg";
    final File imageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
    bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
    bos.flush();
    bos.close();
    // Let the media scanner pick up the new image
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    // The scan broadcast is sent through the static context that saveBitmap stored.
    Uri uri = Uri.fromFile(imageFile);
    intent.setData(uri);
    context.sendBroadcast(intent);
  }
}
