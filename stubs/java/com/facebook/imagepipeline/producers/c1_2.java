// Stand-in for Fresco (image pipeline) types as this app uses them: only what the app needs.
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.request.ImageRequest;

/** Context of one image producer run. */
public interface c1_2 {
    ImageRequest getImageRequest();

    String getId();
}
