/*
 * Web client for the notice dialog's content view. When a page finishes it sets hasLoaded, which
 * lets NoticeItemClickListener accept the next tap, and it scrolls back to the top. It also keeps
 * the WebView itself from following links.
 */
package app.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.state.AppState;

import com.live.fox.ui.dialog.notice.NoticeDialogFragment;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StringUtils;

import text.TextHelper;

import util.AppUtils;

public final class NoticeWebViewClient extends WebViewClient {
    public final NoticeDialogFragment noticeDialog;

    public NoticeWebViewClient(NoticeDialogFragment noticeDialog) {
        this.noticeDialog = noticeDialog;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Setting hasLoaded here re-enables item selection in NoticeItemClickListener.
        noticeDialog.hasLoaded = true;
        // Both the web view and its container are reset, so newly loaded content starts at the
        // top.
        noticeDialog.contentWebView.scrollTo(0, 0);
        noticeDialog.contentLayout.scrollTo(0, 0);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils2.log(TextHelper.concat(url, ","));
        if (StringUtils.isEmpty(url)) {
            // Returning false lets the WebView handle an empty URL itself.
            return false;
        }
        // Links ending in ".apk" set AppState.rankOpened and are handed to an external app through
        // a BROWSABLE VIEW intent.
        if (url.endsWith(".apk")) {
            AppState.rankOpened = true;
            final Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(url));
            noticeDialog.requireActivity().startActivity(intent);
            return true;
        } else {
            // Every other non-empty URL goes to AppUtils.openUrl, and returning true stops the
            // WebView from navigating.
            AppUtils.openUrl(noticeDialog.requireActivity(), url);
            return true;
        }
    }
}
