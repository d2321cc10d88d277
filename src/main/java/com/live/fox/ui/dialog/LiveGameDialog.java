/*
 * Shows a web game in a full-window dialog that slides up from the bottom, loading the url from
 * the fragment arguments. onCreate reads the arguments, and onCreateDialog builds the dialog and
 * sets up the WebView with JavaScript, DOM storage and a JsBridge that sends page results to
 * GameCallbackListener. onDismiss destroys the WebView. Both the top bar tap and the bridge's
 * close code act through the listener field, which callers must set to a DialogListener.
 */
package com.live.fox.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.DialogListener;
import com.live.fox.common.WebGameDialogCallback;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StringUtils;

import jsbridge.JsBridge;

public class LiveGameDialog extends DialogFragment implements View.OnClickListener {

    public interface GameCloseListener {

    }

    /**
     * Set in onCreate only when arguments exist; otherwise it stays null.
     */
    public String url;
    public WebView webView;
    public boolean loaded = false;

    /**
     * Marker type with no methods; code here casts it to DialogListener to reach the owner
     * fragment and dialog.
     */
    public GameCloseListener listener;

    //必须是无参构造
    public LiveGameDialog() {

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title", "");
            // When arguments exist but have no "url" key, a fixed default host is used.
            url = bundle.getString("url", "www.baidu.com");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built here rather than through onCreateView, so the layout becomes the
        // dialog's content and views are found on the dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_liveroom_game);
        // Outside taps do not close the game, so a stray touch cannot end it.
        dialog.setCanceledOnTouchOutside(false);
        webView = (WebView) dialog.findViewById(R.id.webview_);

        View viewClose = dialog.findViewById(R.id.layout_top);
        viewClose.setOnClickListener(this);

        WebSettings settings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);

        // The bridge is exposed to page scripts under the name "android"; its results reach
        // GameCallbackListener.onResult along with this dialog.
        webView.addJavascriptInterface(
                new JsBridge(new GameCallbackListener(this)), "android");
        settings.setDomStorageEnabled(true);                      // 开启 DOM storage API 功能
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  // 支持通过JS打开新窗口
        // When the url is non-empty, this progress-logging client is replaced below by
        // TitleWebChromeClient, so progress is logged only when nothing is loaded.
        webView.setWebChromeClient(new ProgressWebChromeClient());

        webView.setWebViewClient(new GameWebViewClient(this));
        // With an empty url nothing is loaded and the WebView stays blank.
        if (StringUtils.isEmpty(url)) {

        } else {
            // Urls ending in jpg or png get image loading, mixed content and a single-column,
            // overview-width layout so the image fits the screen.
            if (url.endsWith("jpg") || url.endsWith("png")) {
                webView.getSettings().setBlockNetworkImage(false);
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
            }

            webView.setWebViewClient(new GameWebViewClient(this));
            webView.setWebChromeClient(new TitleWebChromeClient(this));
            webView.loadUrl(url);
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT in both directions with bottom gravity makes the dialog fill the window and
        // slide in with the ActionSheetDialogAnimation style.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setGravity(Gravity.BOTTOM);   //底部弹出
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);

        // The edited params are written back so the new size takes effect.
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The WebView is destroyed on dismissal to release it; the null check covers a dismissal
        // before onCreateDialog assigned it.
        if (webView != null) {
            webView.destroy();
        }
        LogUtils2.log("onDismiss");
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the top bar is registered with this listener; if no listener is set, the tap does
        // nothing.
        if (viewId == R.id.layout_top) {
            GameCloseListener listener = this.listener;
            if (listener != null) {
                DialogListener callback = (DialogListener) listener;
                WebGameDialogCallback dialogListener = callback.owner;
                // The confirm dialog uses the owner fragment's activity and its currentGame
                // string; the last listener argument is built from the callback and its dialog.
                DialogUtils.showConfirm(dialogListener.fragment.requireActivity(),
                        dialogListener.fragment.getString(R.string.currentGame),
                        new com.google.android.exoplayer2.extractor.flv.a_2(15),
                        new androidx.fragment.app.c_2(18, callback, callback.dialog));
            }
        }
    }

}
