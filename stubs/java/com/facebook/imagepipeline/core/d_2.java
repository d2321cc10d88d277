// Stand-in for Fresco (image pipeline) types as this app uses them: only what the app needs.
package com.facebook.imagepipeline.core;

/** Supplier of an image pipeline setting. */
public interface d_2 {
    Object get();
}
