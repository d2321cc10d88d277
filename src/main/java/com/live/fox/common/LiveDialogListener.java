/*
 * Bundles a game fragment, a title, a URL, an operate dialog and an index for a
 * LianMaiOperateDialog listener.
 */
package com.live.fox.common;

import com.live.fox.ui.live.LianMaiOperateDialog;

public final class LiveDialogListener
        implements LianMaiOperateDialog.OperateListener {
    public final GameFragment fragment;
    public final String title;
    public final String url;
    public final LianMaiOperateDialog dialog;
    public final int index;

    /**
     * DialogCloseCallback reads dialog from this object to dismiss it after a request answers.
     */
    public LiveDialogListener(
            GameFragment fragment,
            String title,
            String url,
            LianMaiOperateDialog dialog,
            int index) {
        this.fragment = fragment;
        this.title = title;
        this.url = url;
        this.dialog = dialog;
        this.index = index;
    }
}
