/*
 * Contract for loading a URI into a local file under a request id, cancelling by id and evicting
 * by URI, with callbacks for lifecycle, progress and cache hits or misses.
 */
package app.cache2;

import android.net.Uri;

import java.io.File;

public interface CacheLoader {
    void load(int requestId, Uri uri, LoadCallback loadLocalCallback);

    void cancel(int requestId);

    void evict(Uri uri);

    interface LoadCallback {
        void onStart();

        void onSuccess(File file);

        void onFail(Exception e);

        void onFinish();

        void onCacheHit(int requestId, File file);

        void onProgress(int progress);

        void onCacheMiss(int requestId, File file);
    }
}
