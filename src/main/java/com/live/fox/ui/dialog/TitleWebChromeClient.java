/*
 * Receives page titles for LiveGameDialog's WebView and checks whether the dialog's url ends in
 * jpg or png, so dialog.url must be non-null by the time a title arrives.
 */
package com.live.fox.ui.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class TitleWebChromeClient extends WebChromeClient {

    public final LiveGameDialog dialog;

    public TitleWebChromeClient(LiveGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (dialog.url.endsWith("jpg") || dialog.url.endsWith("png")) {
        } else {
        }
    }

}
