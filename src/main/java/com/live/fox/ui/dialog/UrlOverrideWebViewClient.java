/*
 * Intercepts every navigation in WebFragment's WebView so that no page loads inside it. Urls
 * ending in .apk go to the system as a browsable VIEW intent, and all other non-empty urls go to
 * AppUtils.openUrl.
 */
package com.live.fox.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StringUtils;

import util.AppUtils;
import app.state.AppState;

public final class UrlOverrideWebViewClient extends WebViewClient {

    public final WebFragment fragment;

    public UrlOverrideWebViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils2.log(url + ",");
        // An empty url returns false and lets the WebView handle it itself.
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        if (url.endsWith(".apk")) {
            // The shared AppState.rankOpened flag is set before the external activity starts.
            AppState.rankOpened = true;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            fragment.requireActivity().startActivity(intent);
            return true;
        } else {
            AppUtils.openUrl(fragment.requireActivity(), url);
        }
        // Returning true marks the url as handled, so the WebView stays on its current page.
        return true;
    }

}
