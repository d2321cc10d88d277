// Stand-in for the ExoPlayer RTMP extension (exoplayer-rtmp, not served by Maven Central): only the members this app calls.
package com.google.android.exoplayer2.ext.rtmp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * RTMP data source without the native librtmp: opening a stream fails with an IOException, which
 * the player reports as a playback error.
 */
public final class RtmpDataSource extends BaseDataSource {

    public RtmpDataSource() {
        super(true);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        throw new IOException("RTMP is unavailable in this build: " + dataSpec.uri);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return C.RESULT_END_OF_INPUT;
    }

    @Nullable
    @Override
    public Uri getUri() {
        // Always null, unlike ExoPlayer's, which returns the opened stream's URI.
        return null;
    }

    @Override
    public void close() {
    }

    /** Makes RtmpDataSource instances. */
    public static final class Factory implements DataSource.Factory {

        @Override
        public RtmpDataSource createDataSource() {
            return new RtmpDataSource();
        }
    }
}
