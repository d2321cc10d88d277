package com.live.fox.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StringUtils;

/**
 * Web client of the in-room game dialog: web pages stay inside the dialog's WebView, other
 * schemes (app links, downloads) go to the system; marks the dialog loaded once a page finishes.
 */
public final class GameWebViewClient extends WebViewClient {

    public final LiveGameDialog dialog;

    public GameWebViewClient(LiveGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        dialog.loaded = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils2.log(url + ",");
        // An empty URL is left to the WebView.
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        // Web pages load in place (false), except links ending in ".apk", which go to the system
        // like any other scheme.
        if ((url.startsWith("http://") || url.startsWith("https://")) && !url.endsWith(".apk")) {
            return false;
        }
        // True is returned even when no app can open the URL, so the WebView never tries to load
        // such a link; the failure is only logged.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            dialog.requireActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils2.log(e.getMessage());
        }
        return true;
    }
}
