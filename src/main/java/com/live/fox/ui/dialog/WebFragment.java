/*
 * Shows a web page in a centred dialog sized to 85% of the screen width and 60% of its height.
 * newInstance puts the address in the arguments. onViewCreated turns on JavaScript, DOM storage
 * and the wide viewport, installs the client and the long-press listener, and loads the address.
 * onDestroyView destroys the WebView before the view hierarchy is torn down.
 */
package com.live.fox.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.R;
import com.live.fox.common.QueueDialogFragment;

/**
 * Queued web page dialog (argument "url"), e.g. a notice page at start; links open outside.
 */
public class WebFragment extends QueueDialogFragment {

    /** Long presses on the page are swallowed (no copy menu); the flag tells which page did it. */
    public static int longClickFlag = 0;

    /**
     * Assigned in onViewCreated and null until then, which is why onDestroyView checks it before
     * use.
     */
    public WebView webView;

    /**
     * The address is kept in the arguments bundle so it is still there if the fragment is
     * recreated; a null url is stored as is and later skipped.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it has to be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is used as a plain fragment, so the window is only
        // sized when a dialog exists.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.color.transparent);
            // Both sizes come from the display metrics, e.g. a 1080 x 2340 screen gives a 918 x
            // 1404 window.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f),
                    (int) (getResources().getDisplayMetrics().heightPixels * 0.6f));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_web, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        webView.setOnLongClickListener(new LongClickConsumer());
        view.findViewById(R.id.iv_web_close).setOnClickListener(v -> dismiss());
        // Missing arguments or a missing url leave the page blank instead of loading anything.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        // Destroying the WebView frees its resources; it runs before super tears down the view
        // hierarchy.
        if (webView != null) webView.destroy();
        super.onDestroyView();
    }
}
