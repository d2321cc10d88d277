/*
 * Opens a titled page that loads the address passed to start() into a WebView once, in onCreate.
 * The default WebViewClient keeps link clicks inside the page.
 */
package com.live.fox.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;

/**
 * Shows an agreement or info page (a bundled asset or a web address) under a title.
 */
public class UserIndexActivity extends BaseHeadActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_index);
        String title = getIntent().getStringExtra("title");
        // A missing title is shown as empty rather than null.
        setTitleWithPadding(title == null ? "" : title, true);
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public static void start(Context context, String title, String url) {
        // Only the title and the url go into the Intent; no task flag is added here.
        Intent intent = new Intent(context, UserIndexActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
