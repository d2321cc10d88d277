// Stand-in for Fresco (image pipeline) types as this app uses them: only what the app needs.
package com.facebook.imagepipeline.producers;

/** Producer context whose state can be changed. */
public interface j1_2 extends c1_2 {
}
