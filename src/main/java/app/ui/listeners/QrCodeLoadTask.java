/*
 * Renders the activity's QR content into a bitmap on a background thread, then on the main thread
 * hides the loading indicator. On success it stores the bitmap on the activity and shows it;
 * otherwise it shows an error toast and closes the activity.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.live.bw.R;
import com.live.fox.ui.h5.WxPayActivity;
import com.live.fox.utils.ToastUtils;

import qrcode.QrCodeGenerator;
import display.DensityUtils;

public final class QrCodeLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final WxPayActivity activity;
    public final ImageView imageView;

    public QrCodeLoadTask(WxPayActivity activity, ImageView imageView) {
        super();
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        String url = activity.qrContent;
        // The side length is 200 dp converted to pixels, so the code scales with screen density.
        int splen = DensityUtils.dp2px(activity, 200);
        return QrCodeGenerator.createQrCode(splen, url);
    }

    @Override
    public void onPostExecute(Bitmap bmap) {
        activity.dismissLoading();
        if (bmap != null) {
            // Stored on the activity so the save listener later reads this same bitmap.
            activity.qrBitmap = bmap;
            imageView.setImageBitmap(activity.qrBitmap);
        } else {
            ToastUtils.show(activity.getString(R.string.ewmWrong));
            activity.finish();
        }
    }
}
