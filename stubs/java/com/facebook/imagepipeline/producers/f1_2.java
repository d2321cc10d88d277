// Stand-in for Fresco (image pipeline) types as this app uses them: only what the app needs.
package com.facebook.imagepipeline.producers;

/** Receiver of image request events. */
public interface f1_2 extends e1 {
}
