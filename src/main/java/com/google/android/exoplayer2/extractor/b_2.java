package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** Uri/header-aware extractor creation for factories that do not look at the uri or headers. */
public final class b_2 {

    private b_2() {
    }

    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        // uri and responseHeaders are ignored; the result equals calling createExtractors
        // directly.
        return factory.createExtractors();
    }
}
