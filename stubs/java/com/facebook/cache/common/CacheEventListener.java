// Stand-in for Fresco (image pipeline) types as this app uses them: only what the app needs.
package com.facebook.cache.common;

/** Receiver of disk-cache events. */
public interface CacheEventListener {
}
