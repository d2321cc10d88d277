// Stand-in for RxGalleryFinal: only the members this app calls.
package cn.finalteam.rxgalleryfinal.imageloader;

/** Image library the gallery loads thumbnails with. */
public enum ImageLoaderType {
    /**
     * This enum has only GLIDE; the real one lists more loaders.
     */
    GLIDE
}
