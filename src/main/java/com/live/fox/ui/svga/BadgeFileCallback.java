/*
 * Download callback for badge images; it logs the outcome of each download.
 */
package com.live.fox.ui.svga;

import callback.FileDownloadCallback;
import com.live.fox.utils.LogUtils2;

public final class BadgeFileCallback extends FileDownloadCallback {
    public BadgeFileCallback(String savePath) {
        super(savePath);
    }

    @Override
    public void onDownloadFailed(String message) {
        // Failures go through the base handling first; success only logs and skips the base
        // method.
        super.onDownloadFailed(message);
        LogUtils2.log("Badges File 下载失败" + message);
    }

    @Override
    public void onDownloadSuccess(String path, boolean zip) {
        LogUtils2.log("Badges File 下载成功" + path);
    }
}
