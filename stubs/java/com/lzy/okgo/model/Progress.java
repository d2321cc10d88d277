// Stand-in for the OkGo 3.x library (com.lzy.okgo): only the members this app calls.
package com.lzy.okgo.model;

import java.io.Serializable;

/** Upload or download progress of one request. */
public class Progress implements Serializable {
    public String url;
    public long currentSize;
    public long totalSize = -1;
    public float fraction;

    public Progress() {
    }

    public Progress(String url, long currentSize, long totalSize) {
        this.url = url;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
