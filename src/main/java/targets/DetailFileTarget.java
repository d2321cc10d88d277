/*
 * Takes an image file that Glide downloaded and shows it in the detail screen's web view. It wraps
 * the file URI in a small HTML page so that the image spans the page width.
 */
package targets;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.live.fox.ui.usdthome.ActivityDetailActivity;

import java.io.File;

/**
 * Receives the downloaded promotion detail image and shows it, scaled to the page width, in the
 * detail screen's web view.
 */
public final class DetailFileTarget extends CustomTarget<File> {

    public final ActivityDetailActivity activity;

    public DetailFileTarget(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        // Glide can deliver after the screen has closed, so the page is only loaded into a live
        // activity that has a web view.
        if (activity.isDestroyed() || activity.detailWebView == null) return;
        // The zero body margin and 100% image width make the image match the web view's width, and
        // its height scales to fit.
        String html = "<html><body style=\"margin:0\"><img style=\"width:100%\" src=\""
                + Uri.fromFile(resource) + "\"/></body></html>";
        activity.detailWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Nothing was kept from the resource, so there is nothing to release here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
