/*
 * Web chrome client for a page opened from a fixed URL. It grants page permission requests only
 * when they come from the same origin as that URL. It reveals the title view once a title arrives
 * unless the URL ends in jpg or png. File-chooser requests launch a system image picker through
 * the host activity under request code 36865.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

public final class ChooserWebChromeClient extends WebChromeClient {
    public final Activity activity;
    public final String url;
    public final TextView titleView;

    public ChooserWebChromeClient(Activity activity, String url, TextView titleView) {
        super();
        this.activity = activity;
        this.url = url;
        this.titleView = titleView;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        Uri origin = request.getOrigin();
        // Denies when either the request origin or the configured url is null; on a match every
        // requested resource is granted at once.
        if (origin != null && url != null && isSameOrigin(origin, Uri.parse(url))) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }

    private static boolean isSameOrigin(Uri a, Uri b) {
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title view is never hidden here; it only becomes visible for URLs not ending in an
        // image extension.
        if (!url.endsWith("jpg") && !url.endsWith("png")) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*");
        Intent chooserIntent = Intent.createChooser(i, "Choose");
        activity.startActivityForResult(chooserIntent, 36865);
        // Returning true tells WebView the chooser is being handled; the picked content comes back
        // to the activity's result callback under request code 36865.
        return true;
    }
}
