/*
 * Collects what one upload needs; callers fill it with addHeader and put, then ParamUtils reads
 * the url, a header snapshot, the text fields and the file map.
 */
package com.live.fox.data.network.okhttp;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;

/** Url, headers, text fields and files of one form / multipart upload. */
public class RequestParam {

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    /**
     * Insertion order is kept, so fields are sent in put order; putting a key again replaces its
     * value but keeps its first position.
     */
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, Object> fileMap = new LinkedHashMap<>();

    public RequestParam(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addHeader(String name, String value) {
        // set replaces any earlier header of the same name instead of adding a second one.
        headers.set(name, value);
    }

    public Headers getHeaders() {
        return headers.build();
    }

    /** A File goes into the file parts, anything else into the text fields. */
    public void put(String key, Object value) {
        if (value instanceof File) {
            fileMap.put(key, value);
        } else if (value != null) {
            params.put(key, String.valueOf(value));
        }
    }

    public boolean hasFile() {
        return !fileMap.isEmpty();
    }

    public Map<String, Object> getFileMap() {
        return fileMap;
    }

    public Set<Map.Entry<String, String>> entrySet() {
        return params.entrySet();
    }
}
