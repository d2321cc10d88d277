// Stand-in for Fresco (image pipeline) types as this app uses them: only what the app needs.
package com.facebook.imagepipeline.request;

import android.net.Uri;

/** An image load request. */
public class ImageRequest {

    public final Uri sourceUri;

    public ImageRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }
}
