/*
 * Saves the QR bitmap held by the activity: it writes the bitmap as JPEG to pay.jpg in the DCIM
 * Camera folder of external storage, inserts it into the media store, broadcasts a media-scan
 * request for the file and shows a confirmation toast. Any throwable from this path is rethrown
 * unchecked through sneakyThrow.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.live.bw.R;
import com.live.fox.ui.h5.WxPayActivity;
import com.live.fox.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveQrClickListener implements View.OnClickListener {
    public final WxPayActivity activity;

    public SaveQrClickListener(WxPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Bitmap currentBitmap = activity.qrBitmap;

            // 使用StringBuilder拼接外部存储路径
            String dirpath = new StringBuilder()
                    .append(Environment.getExternalStorageDirectory()).append(File.separator)
                    .append(Environment.DIRECTORY_DCIM).append(File.separator)
                    .append("Camera").append(File.separator)
                    .toString();

            FileOutputStream fos = null;
            String filepath = null;
            File f = null;
            try {
                // The same file name is used each time, so every save overwrites the previous
                // pay.jpg.
                f = new File(dirpath, "pay.jpg");
                filepath = f.toString();
                fos = new FileOutputStream(filepath);
                // 此方法是将图片压缩至fos输出流中，90代表压缩比例
                currentBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (Exception e) {
                e.getStackTrace();
            } finally {
                // The stream is closed even when compression fails; a failure while closing is
                // only printed.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Runs even when the file write failed, since that failure was caught above; the file
            // path is passed as the image title.
            MediaStore.Images.Media.insertImage(
                    activity.getContentResolver(), currentBitmap, filepath, null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(f);
            intent.setData(uri);
            activity.sendBroadcast(intent);

            ToastUtils.show(activity.getString(R.string.ewmSave));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to the type variable is unchecked, so the original throwable, checked or not,
     * propagates without being wrapped or declared; the RuntimeException return type lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
