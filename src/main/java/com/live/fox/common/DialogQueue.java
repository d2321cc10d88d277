/*
 * Shows up to two queued dialog fragments one after another: slot 0 takes notices or web pages and
 * slot 1 takes popups. Nothing shows until two fragments have been enqueued, then showNext walks
 * the slots by index, skipping empty ones. The showing flag and the dismiss listener set on each
 * shown dialog link this class to QueueDialogFragment.onDismiss, which clears the slot and calls
 * showNext again. Showing is gated on the UpdateState flags and on a live activity.
 */
package com.live.fox.common;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.live.fox.ui.dialog.WebFragment;
import com.live.fox.ui.dialog.notice.NoticeDialogFragment;

import popup.PopupDialog;
import update.UpdateState;

public abstract class DialogQueue {
    /**
     * Two slots indexed by index; dialogs and tags must be sized at least 2 before enqueue is
     * called.
     */
    public QueueDialogFragment[] dialogs;
    public String[] tags;
    /**
     * index is the next slot to show; count is how many fragments have been enqueued.
     */
    public int index = 0, count = 0;
    public AppCompatActivity activity;

    /**
     * True while a queued dialog is on screen; QueueDialogFragment.onDismiss resets it.
     */
    public boolean showing = false;

    public final void enqueue(QueueDialogFragment fragment,
                              String tag) {
        // notices and web pages take the first slot, popups the second
        if (!(fragment instanceof NoticeDialogFragment) && !(fragment instanceof WebFragment)) {
            if (fragment instanceof PopupDialog) {
                dialogs[1] = fragment;
                tags[1] = tag;
            }
        }
        else {
            dialogs[0] = fragment;
            tags[0] = tag;
        }
        // Only the second enqueue starts showing; a first call waits, and a third call does not
        // trigger showNext again.
        if (++count == 2) {
            showNext();
        }
    }

    public final void showNext() {
        // While dialogs are blocked or disabled the queue does nothing and index stays put, so a
        // later call can still show them.
        if (!UpdateState.dialogsBlocked && UpdateState.dialogsEnabled) {
            if (activity == null || activity.isFinishing()) {
                return;
            }

            boolean isFinished;
            // Once both slots have been passed, the dialog slots are replaced by an empty pair and
            // nothing more is shown.
            if (index >= 2) {
                dialogs = new QueueDialogFragment[2];
                isFinished = true;
            }
            else {
                isFinished = false;
            }
            if (isFinished) {
                return;
            }

            // Keeps a second dialog from opening while the first is still on screen.
            if (showing) {
                return;
            }

            QueueDialogFragment mDiag = dialogs[index];
            // Empty slots are skipped by recursion; for example with slot 0 empty and a popup in
            // slot 1, index goes 0 to 1 and the popup is shown, leaving index at 2.
            if (mDiag == null) {
                ++index;
                showNext();
                return;
            }

            if (mDiag.isVisible()) {
                return;
            }

            // Set before show so a reentrant showNext call cannot open another dialog.
            showing = true;

            FragmentManager manager = activity.getSupportFragmentManager();
            String tag = tags[index];
            mDiag.show(manager,
                       tag == null ? "" : tag);

            // Advanced right after showing, so the dismiss handler's call to showNext moves on to
            // the next slot.
            ++index;

            // The listener carries this queue and the shown fragment;
            // QueueDialogFragment.onDismiss reads both back to clear the slot and continue.
            mDiag.setOnDismissListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(
                    13,
                    this,
                    mDiag));
        }
    }
}
