/*
 * Turns a RequestParam into a POST body, wraps it for upload progress when the callback supports
 * that, drops any Content-Type header and hands the call to OkHttp's async queue. The callback is
 * the only result path, and OkHttp calls it on its own dispatcher thread.
 */
package com.live.fox.data.network.okhttp;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callback.UploadCallback;
import callbacks.ProgressCallback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import progress.ProgressRequestBody;

/** Sends a {@link RequestParam}: multipart when it holds files, a url-encoded form otherwise. */
public final class ParamUtils {

    /**
     * One client is shared by every upload, so connections are pooled; a transfer slower than
     * these timeouts fails through the callback.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    private ParamUtils() {
    }

    public static void upload(RequestParam param, UploadCallback callback) {
        RequestBody body;
        if (param.hasFile()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : param.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Object> entry : param.getFileMap().entrySet()) {
                // The cast holds because RequestParam.put stores only File values in its file map.
                File file = (File) entry.getValue();
                // Directories and missing paths are skipped without error, so a bad file is
                // silently absent from the upload.
                if (file.isFile()) {
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.parse("application/octet-stream")));
                }
            }
            body = multipart.build();
        } else {
            // With no fields at all this posts an empty form body.
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : param.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        }
        if (callback instanceof ProgressCallback) {
            body = new ProgressRequestBody(body, (ProgressCallback) callback);
        }
        // The multipart body sets its own Content-Type with the boundary.
        Request request = new Request.Builder()
                .url(param.getUrl())
                .headers(param.getHeaders().newBuilder().removeAll("Content-Type").build())
                .post(body)
                .build();
        client.newCall(request).enqueue(callback);
    }
}
