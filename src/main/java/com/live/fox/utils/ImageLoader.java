/*
 * Every public method ends in into(), which checks usable() and then runs one Glide request with
 * the RequestOptions the caller built. The many names are aliases that differ only in placeholder,
 * error image, circle crop, centre crop or a custom transformation. Placeholders and error images
 * are drawable resource ids, and the avatar, icon and cover helpers fill both with
 * R.drawable.img_default.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.live.fox.R;

/**
 * Glide loading for the app's images. The model may be a URL, a drawable resource id, a Drawable,
 * a File or a Uri. Nothing is loaded for a missing context or view, or a destroyed activity.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    private static boolean usable(Context context, ImageView view) {
        if (context == null || view == null) return false;
        // Glide.with on a destroyed activity throws, so such requests are skipped; the application
        // context and other non-activity contexts always pass.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    private static void into(Context context, Object model, RequestOptions options, ImageView view) {
        if (!usable(context, view)) return;
        // Glide ties the request to the context's lifecycle and replaces any earlier request on
        // the same view.
        Glide.with(context).load(model).apply(options).into(view);
    }

    public static void load(Context context, Object model, ImageView view) {
        // Plain options mean no placeholder, error image or transformation.
        into(context, model, new RequestOptions(), view);
    }

    public static void load(Context context, Object model, int placeholder, int error, ImageView view) {
        into(context, model, new RequestOptions().placeholder(placeholder).error(error), view);
    }

    public static void load(Context context, Object model, int placeholder, int error, boolean circle, ImageView view) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        // With circle true the bitmap is cropped to a circle; otherwise only the placeholder and
        // error image apply.
        into(context, model, circle ? options.circleCrop() : options, view);
    }

    /** The transformation (for example CircleBorderTransform) replaces the plain circle crop. */
    public static void load(Context context, Object model, int placeholder, int error, boolean circle, ImageView view,
                            Transformation<Bitmap> transformation) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        // When both are given, circle has no effect; with a null transformation this behaves like
        // the six-argument load.
        if (transformation != null) options = options.transform(transformation);
        else if (circle) options = options.circleCrop();
        into(context, model, options, view);
    }

    public static void loadImage(Context context, Object model, ImageView view) {
        load(context, model, view);
    }

    public static void loadImage(Context context, Object model, int placeholder, int error, boolean circle, ImageView view) {
        load(context, model, placeholder, error, circle, view);
    }

    public static void loadImage(Context context, Object model, int placeholder, int error, boolean circle, ImageView view,
                                 Transformation<Bitmap> transformation) {
        load(context, model, placeholder, error, circle, view, transformation);
    }

    public static void loadDrawable(Context context, Object drawable, ImageView view) {
        load(context, drawable, view);
    }

    public static void loadImageRes(Context context, int resId, ImageView view) {
        load(context, resId, view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        load(context, resId, view);
    }

    /** Round avatar with the default head image while loading and on failure. */
    public static void loadAvatar(Context context, Object model, ImageView view) {
        // Placeholder and error use the same id, so a missing or failed avatar shows the default
        // head inside the circle.
        load(context, model, R.drawable.img_default, R.drawable.img_default, true, view);
    }

    public static void loadPortrait(Context context, Object model, ImageView view) {
        loadAvatar(context, model, view);
    }

    public static void loadIcon(Context context, Object model, ImageView view) {
        // Like loadAvatar but without the circle crop.
        load(context, model, R.drawable.img_default, R.drawable.img_default, view);
    }

    public static void loadCover(Context context, Object model, ImageView view) {
        // centerCrop fills the view and cuts the overflow, which suits covers and banners of
        // varied aspect.
        into(context, model, new RequestOptions().centerCrop().placeholder(R.drawable.img_default).error(R.drawable.img_default), view);
    }

    public static void loadBanner(Context context, Object model, ImageView view) {
        loadCover(context, model, view);
    }

    public static void loadBannerImage(Context context, Object model, ImageView view) {
        loadCover(context, model, view);
    }

    public static void loadBackground(Context context, Object model, ImageView view) {
        // Centre crop only, with no placeholder or error drawable set.
        into(context, model, new RequestOptions().centerCrop(), view);
    }

    /** Centre-cropped image with rounded corners of radiusPx pixels. */
    public static void loadRoundImage(int radiusPx, int placeholder, int error, Context context, ImageView view, Object model) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped frame. A
        // radius of 0 or less skips both, leaving the image uncropped. Note the argument order:
        // radius and ids come first, then context and view, and the model comes last.
        if (radiusPx > 0) options = options.transform(new CenterCrop(), new RoundedCorners(radiusPx));
        into(context, model, options, view);
    }
}
