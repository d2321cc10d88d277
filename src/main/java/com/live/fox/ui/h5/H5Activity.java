/*
 * Shows web content under the common title bar: either an address loaded by URL, or a raw HTML
 * string rendered in place, chosen by the isHtml extra. H5Launcher writes the title, the content
 * and the flag into the Intent. The content always goes under the "url" key. onCreate reads these
 * back and loads once. Back walks the WebView history before closing the page, and onDestroy
 * destroys the WebView.
 */
package com.live.fox.ui.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;

/**
 * Web page with the common title bar. Opened through {@link H5Launcher}: openPage shows an HTML
 * text (a pay form), openUrl loads an address.
 */
public class H5Activity extends BaseHeadActivity {

    public WebView webView;
    public String url;
    public boolean isHtml;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        String title = getIntent().getStringExtra("title");
        // A missing title is shown as an empty title rather than passing null.
        setTitleWithPadding(title == null ? "" : title, true);
        url = getIntent().getStringExtra("url");
        isHtml = getIntent().getBooleanExtra("isHtml", false);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Empty or missing content leaves the WebView blank; the settings above are still applied.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isHtml) {
            // Here the "url" extra holds page source. The null base URL loads it with no site
            // origin, and it is decoded as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, back steps through it; only at the first page does back
        // close the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public static final class H5Launcher {
        /** Shows html (page source) under title. */
        public static void openPage(Context context, String title, String html) {
            launch(context, title, html, true);
        }

        /** Loads url under title. */
        public static void openUrl(Context context, String title, String url) {
            launch(context, title, url, false);
        }

        /**
         * The isHtml flag travels with the content so onCreate knows whether "url" is an address
         * or markup.
         */
        private static void launch(Context context, String title, String content, boolean isHtml) {
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", content);
            intent.putExtra("isHtml", isHtml);
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
