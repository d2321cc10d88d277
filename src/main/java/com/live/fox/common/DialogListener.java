/*
 * Close listener for a LiveGameDialog that only holds the dialog and its WebGameDialogCallback
 * owner. The request callbacks read both to dismiss the dialog and notify the owner's fragment.
 */
package com.live.fox.common;

import com.live.fox.ui.dialog.LiveGameDialog;

public final class DialogListener implements LiveGameDialog.GameCloseListener {
    public final WebGameDialogCallback owner; public final LiveGameDialog dialog;
    public DialogListener( WebGameDialogCallback ownReference, LiveGameDialog liveGameDialog )
    {
        owner = ownReference; dialog = liveGameDialog;
    }
}
