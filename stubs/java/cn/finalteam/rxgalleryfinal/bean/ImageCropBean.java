// Stand-in for RxGalleryFinal: only the members this app calls.
package cn.finalteam.rxgalleryfinal.bean;

import android.net.Uri;

/** The picked image, saved as a local file. */
public class ImageCropBean {

    private final Uri originalUri;

    public ImageCropBean(Uri originalUri) {
        this.originalUri = originalUri;
    }

    /** file:// Uri of the (cropped) image. */
    public Uri getOriginalUri() {
        return originalUri;
    }
}
