// Stand-in for RxGalleryFinal: only the members this app calls.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * Single-image picker: openGallery opens the system image chooser, the chosen image is
 * centre-cropped to the crop size (if one is set), saved in the cache folder and handed to the
 * subscriber as an ImageRadioResultEvent.
 */
public final class RxGalleryFinal {

    private final Object host;
    private int cropWidth;
    private int cropHeight;
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Object host) {
        this.host = host;
    }

    /** [host] is the Fragment or FragmentActivity that opens the gallery. */
    public static RxGalleryFinal with(Object host) {
        return new RxGalleryFinal(host);
    }

    public RxGalleryFinal image() {
        return this;
    }

    /**
     * This stub ignores the loader type, whereas RxGalleryFinal uses it to choose the library that
     * loads images.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    /** Single choice. */
    public RxGalleryFinal radio() {
        return this;
    }

    public RxGalleryFinal cropWidthAndHeight(int width, int height) {
        cropWidth = width;
        cropHeight = height;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        FragmentManager manager;
        if (host instanceof Fragment) {
            manager = ((Fragment) host).getChildFragmentManager();
        } else if (host instanceof FragmentActivity) {
            manager = ((FragmentActivity) host).getSupportFragmentManager();
        } else {
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.request = this;
        manager.beginTransaction().add(fragment, "rx_gallery_pick").commitAllowingStateLoss();
    }

    /** Saves the image at [source] into the cache folder, cropped when a crop size is set. */
    private File save(Context context, Uri source) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IllegalStateException("not an image: " + source);
        if (cropWidth > 0 && cropHeight > 0) {
            // Largest centred region with the crop's aspect ratio, then scaled to the crop size.
            float ratio = (float) cropWidth / cropHeight;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int regionW = Math.min(w, Math.round(h * ratio));
            int regionH = Math.min(h, Math.round(regionW / ratio));
            Bitmap region = Bitmap.createBitmap(bitmap, (w - regionW) / 2, (h - regionH) / 2, regionW, regionH);
            bitmap = Bitmap.createScaledBitmap(region, cropWidth, cropHeight, true);
        }
        File file = new File(context.getCacheDir(), "rxgallery_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Headless fragment that runs the chooser and processes its result. */
    public static final class PickFragment extends Fragment {

        private static final int REQUEST_PICK = 0x6A11;
        RxGalleryFinal request;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Recreated after a process restart: the request is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // This stub picks through the system chooser for ACTION_GET_CONTENT, whereas
            // RxGalleryFinal opens its own gallery screen.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) return;
            Context context = requireContext().getApplicationContext();
            RxGalleryFinal req = request;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Uri source = data != null ? data.getData() : null;
            if (resultCode != Activity.RESULT_OK || source == null || req == null || req.subscriber == null) return;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    File file = req.save(context, source);
                    ImageRadioResultEvent event = new ImageRadioResultEvent(new ImageCropBean(Uri.fromFile(file)));
                    main.post(() -> req.subscriber.deliver(event));
                } catch (Exception e) {
                    Log.e("RxGalleryFinal", "image could not be read", e);
                }
            }, "rx-gallery").start();
        }
    }
}
