/*
 * onCreate decodes the whole source into preview. After layout, layoutCrop fits the image inside
 * cropView and places a centred square, cropRect, on the overlay in view pixels. CropOverlay lets
 * the user drag that square but keeps it within imageBounds. cropBitmap turns a rect into a region
 * of the source, decodes it again from sourceUri, and scales it to the requested size. Errors are
 * returned as RESULT_FIRST_USER with the Throwable in the "error" extra.
 */
package com.live.fox.ui.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import image.CroppedImage;

/**
 * Crops an image (intent data) to a square chosen with a movable frame and saves it to the
 * MediaStore.EXTRA_OUTPUT uri (JPEG, or PNG when "outputFormat" is "png"), at most "maxX" x "maxY"
 * pixels. "Done" is ClickDispatcher2 type 9 (the save runs in BackgroundTask 1), "cancel"
 * ClickDispatcher type 11.
 */
public class CropImageActivity extends BaseActivity {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Uri sourceUri;
    public Uri saveUri;
    public boolean saveAsPng;
    public int maxWidth;
    public int maxHeight;
    public int orientation;
    /** Image pixels per view pixel of the shown image. */
    public float scale = 1f;
    public boolean isCropping;
    public CropView cropView;
    public CropOverlay cropOverlay;
    private Bitmap preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        Intent intent = getIntent();
        sourceUri = intent.getData();
        saveUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The check ignores case; any other value, or none, means JPEG.
        saveAsPng = "png".equalsIgnoreCase(intent.getStringExtra("outputFormat"));
        // A missing limit is read as 0.
        maxWidth = intent.getIntExtra("maxX", 0);
        maxHeight = intent.getIntExtra("maxY", 0);
        cropView = findViewById(R.id.crop_view);
        cropOverlay = findViewById(R.id.crop_overlay);
        findViewById(R.id.tv_cancel).setOnClickListener(new ClickDispatcher(this, 11));
        findViewById(R.id.tv_done).setOnClickListener(new ClickDispatcher2(this, 9));
        // Without a source the activity finishes without calling setResult, so the caller gets the
        // default RESULT_CANCELED.
        if (sourceUri == null) {
            finish();
            return;
        }
        // The whole image is decoded at full size; try-with-resources closes the stream.
        try (InputStream in = getContentResolver().openInputStream(sourceUri)) {
            preview = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            onCropError(e);
            finish();
            return;
        }
        // decodeStream returns null for data it cannot decode. The activity then finishes without
        // an error extra.
        if (preview == null) {
            finish();
            return;
        }
        cropView.setImageBitmap(preview);
        // post delays layoutCrop until the view is laid out. Run directly in onCreate, the widths
        // would be 0, fit would be 0 and scale infinite.
        cropView.post(this::layoutCrop);
    }

    /** Fits the image in the view and puts the square frame in its middle. */
    private void layoutCrop() {
        // The image is fitted inside the view. Example: a 1080x1500 view and a 2000x1000 image
        // give fit = min(0.54, 1.5) = 0.54 and scale ≈ 1.852. The shown size is 1080x540, so side
        // is 540, left 0 and top 480. cropRect becomes (270, 480, 810, 1020).
        float fit = Math.min(cropView.getWidth() / (float) preview.getWidth(), cropView.getHeight() / (float) preview.getHeight());
        scale = 1f / fit;
        int shownW = (int) (preview.getWidth() * fit);
        int shownH = (int) (preview.getHeight() * fit);
        int side = Math.min(shownW, shownH);
        int left = (cropView.getWidth() - shownW) / 2;
        int top = (cropView.getHeight() - shownH) / 2;
        cropOverlay.imageBounds.set(left, top, left + shownW, top + shownH);
        cropOverlay.cropRect.set(left + (shownW - side) / 2, top + (shownH - side) / 2,
                left + (shownW + side) / 2, top + (shownH + side) / 2);
        cropOverlay.invalidate();
    }

    /**
     * Cuts rect (in image pixels, relative to the overlay's image bounds) out of the source and
     * scales it to outW x outH.
     */
    public Bitmap cropBitmap(Rect rect, int outW, int outH) {
        Rect bounds = cropOverlay.imageBounds;
        // The image's on-screen offset, converted to image pixels with scale, is taken off each
        // edge of rect. In the example above, about 888 comes off top and bottom.
        Rect source = new Rect(rect.left - (int) (bounds.left * scale), rect.top - (int) (bounds.top * scale),
                rect.right - (int) (bounds.left * scale), rect.bottom - (int) (bounds.top * scale));
        // source is clipped to preview's size. A rect that ends up with no width or height is
        // rejected with IllegalArgumentException.
        source.intersect(0, 0, preview.getWidth(), preview.getHeight());
        if (source.isEmpty()) {
            throw new IllegalArgumentException("Empty crop area");
        }
        Bitmap cut;
        // The region is decoded again from the source. Because preview was decoded at full size,
        // the same pixel coordinates apply to both.
        try (InputStream in = getContentResolver().openInputStream(sourceUri)) {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, false);
            cut = decoder.decodeRegion(source, null);
            decoder.recycle();
        } catch (IOException e) {
            // If the stream cannot be read a second time, the region is copied from the preview
            // already in memory.
            cut = Bitmap.createBitmap(preview, source.left, source.top, source.width(), source.height());
        }
        // If the cut already has the requested size, it is returned as is, and no scaled copy is
        // made.
        if (cut.getWidth() == outW && cut.getHeight() == outH) {
            return cut;
        }
        // The last argument, true, turns on bilinear filtering when scaling.
        return Bitmap.createScaledBitmap(cut, outW, outH, true);
    }

    public void onCropError(Throwable e) {
        setResultException(e);
    }

    public void setResultException(Throwable e) {
        // The Throwable goes into the intent as a Serializable extra.
        setResult(RESULT_FIRST_USER, new Intent().putExtra("error", e));
    }

    /** The image view of the crop screen; history keeps earlier images (cleared after a crop). */
    public static class CropView extends AppCompatImageView {
        public final ArrayList<CroppedImage> history = new ArrayList<>();
        public CroppedImage image;

        public CropView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public void setImage(CroppedImage croppedImage, boolean keepHistory) {
            if (keepHistory && image != null) {
                history.add(image);
            }
            image = croppedImage;
            setImageBitmap(croppedImage.getBitmap());
        }

        /** Back to the unzoomed fit of the current image. */
        public void reset() {
            // reset only goes back to FIT_CENTER and redraws; it does not change the bitmap or
            // history.
            setScaleType(ScaleType.FIT_CENTER);
            invalidate();
        }
    }

    /** Dims the image outside the crop frame; dragging moves the frame inside the image. */
    public static class CropOverlay extends View {
        public final Rect cropRect = new Rect();
        public final Rect imageBounds = new Rect();
        private final Paint dim = new Paint();
        private final Paint frame = new Paint();
        private float lastX;
        private float lastY;

        public CropOverlay(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            // In ARGB, alpha 0x99 over black gives roughly 60% dimming.
            dim.setColor(0x99000000);
            frame.setColor(Color.WHITE);
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(3f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The top and bottom bands span the full width. The side strips cover only the height
            // between them, so no area is dimmed twice.
            canvas.drawRect(0, 0, getWidth(), cropRect.top, dim);
            canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dim);
            canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dim);
            canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dim);
            canvas.drawRect(cropRect, frame);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true on DOWN makes the view receive the MOVE events that follow.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The movement is cut to whole pixels, while lastX and lastY keep the exact touch
                // position.
                int dx = (int) (event.getX() - lastX);
                int dy = (int) (event.getY() - lastY);
                // dx is clamped so the frame stays within imageBounds. In the example, the range
                // is -270 to 270, so a move of 300 stops at the right edge. With top and bottom
                // both limited to 0, a square that fills the image height can only move sideways.
                dx = Math.max(imageBounds.left - cropRect.left, Math.min(dx, imageBounds.right - cropRect.right));
                dy = Math.max(imageBounds.top - cropRect.top, Math.min(dy, imageBounds.bottom - cropRect.bottom));
                cropRect.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            }
            // UP, CANCEL and other actions fall through to the default View handling.
            return super.onTouchEvent(event);
        }
    }
}
