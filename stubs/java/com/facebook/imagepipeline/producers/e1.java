// Stand-in for Fresco (image pipeline) types as this app uses them: only what the app needs.
package com.facebook.imagepipeline.producers;

/** Receiver of image producer events. */
public interface e1 {
}
