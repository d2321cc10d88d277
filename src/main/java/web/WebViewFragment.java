/*
 * Shows a web page in a WebView with JavaScript and DOM storage on and the page fit to the screen
 * width. The title text is fixed by a non-empty activity extra; otherwise it follows the titles
 * the WebChromeClient reports. The back button walks the WebView's history before finishing the
 * activity. The WebView is destroyed together with the fragment's view.
 */
package web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.live.fox.R;

/**
 * Web page inside the app (arguments "url" and "isShowTitle"); the title bar shows the activity's
 * "title" extra or the page title, back goes back in the page history first.
 */
public class WebViewFragment extends Fragment {

    /**
     * Assigned in onViewCreated; the back listener reads it only when tapped, by which time it is
     * set.
     */
    public WebView webView;

    public WebViewFragment() {
        // The layout passed to the Fragment constructor is inflated by the default onCreateView.
        super(R.layout.fragment_web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments become an empty bundle: the title bar then shows by default and no
        // page is loaded.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        View titleBar = view.findViewById(R.id.web_title_bar);
        titleBar.setVisibility(args.getBoolean("isShowTitle", true) ? View.VISIBLE : View.GONE);
        TextView titleText = view.findViewById(R.id.title_text);
        String title = requireActivity().getIntent().getStringExtra("title");
        titleText.setText(title == null ? "" : title);
        view.findViewById(R.id.title_back).setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                requireActivity().finish();
            }
        });
        webView = view.findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The title was read once in onViewCreated, so a non-empty extra is never replaced
                // by page titles.
                if (title == null || title.isEmpty()) titleText.setText(pageTitle);
            }
        });
        String url = args.getString("url");
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was torn down before the WebView was found.
        if (webView != null) webView.destroy();
        super.onDestroyView();
    }
}
