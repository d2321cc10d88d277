/*
 * Logs each load progress value, from 0 to 100, that the WebView reports; LiveGameDialog replaces
 * it when it loads a url.
 */
package com.live.fox.ui.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.live.fox.utils.LogUtils2;

public final class ProgressWebChromeClient extends WebChromeClient {

    /**
     * 获取网页的当前进度
     */
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        LogUtils2.log("newProgress:" + newProgress);
    }

}
