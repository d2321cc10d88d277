/*
 * Opens a web game in a LiveGameDialog when a game URL request succeeds, using the fragment's
 * child fragment manager, or shows the server message otherwise.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.ui.dialog.LiveGameDialog;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;

public final class WebGameDialogCallback
        extends JsonCallback<String> {
    public final GameFragment fragment;

    public WebGameDialogCallback(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String msg, String url) {
        // Replies for a fragment that is no longer added are dropped, since requireActivity and
        // the child fragment manager would fail.
        if (!fragment.isAdded()) {
            return;
        }
        if (url != null) {
            LogUtils.log(url);
        }
        if (code == 0) {
            // This local shadows the fragment field, so the game fragment is reached as
            // this.fragment below.
            LiveGameDialog fragment = new LiveGameDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", "Game");
            bundle.putString("url", url);
            fragment.setArguments(bundle);

            // A dialog cannot be shown on a destroyed fragment manager, so the request result is
            // dropped in that case.
            boolean isDestroy = this.fragment.requireActivity(
            ).getSupportFragmentManager(
            ).isDestroyed();
            if (isDestroy) {
                return;
            }
            // Shown with an empty tag, so it cannot be found later by tag.
            fragment.show(
                    this.fragment.getChildFragmentManager(),
                    "");
            // Set after show; the listener gets this callback and the dialog it belongs to.
            fragment.listener = new DialogListener(
                    this,
                    fragment);
        }
        else {
            // Any code other than 0 only shows the message; no dialog is opened.
            ToastUtils.show(msg);
        }
    }
}
