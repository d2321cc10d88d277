/*
 * Dialog fragment used by DialogQueue: it adds itself through a fragment transaction and, when
 * dismissed, hands control back to the queue. The dismiss listener carries the queue and this
 * fragment; onDismiss clears the matching slot, resets the queue's showing flag and asks the queue
 * to show the next dialog.
 */
package com.live.fox.common;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.live.fox.ui.dialog.LoadingDialog;
import com.live.fox.ui.dialog.WebFragment;
import com.live.fox.ui.dialog.notice.NoticeDialogFragment;

import popup.PopupDialog;

public class QueueDialogFragment
        extends DialogFragment {
    /**
     * Marker type for the listener stored by setOnDismissListener; onDismiss casts it to the
     * concrete listener type to read its fields.
     */
    public interface DismissListener {
    }

    public LoadingDialog queue;
    public DismissListener mDismiss;

    public QueueDialogFragment() {
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment by hand so an IllegalStateException, such as a commit after the
        // activity saved its state, is caught instead of crashing.
        try {
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        }
        catch (IllegalStateException e) {
            e.getStackTrace();
        }
    }

    /**
     * DialogQueue sets this right after show.
     */
    public void setOnDismissListener(DismissListener dismiss) {
        mDismiss = dismiss;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Does nothing beyond the default dismiss when no listener was set.
        super.onDismiss(dialog);

        if (mDismiss != null) {
            com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2 listener =
                    (com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2) mDismiss;
            DialogQueue dialogQueue = (DialogQueue) listener.b;
            QueueDialogFragment fragment = (QueueDialogFragment) listener.c;
            // Cleared first so the showNext call at the end is not blocked.
            dialogQueue.showing = false;
            // free the slot that the dismissed dialog held
            if (fragment != null) {
                if (!(fragment instanceof NoticeDialogFragment) && !(fragment instanceof WebFragment)) {
                    if (fragment instanceof PopupDialog) {
                        dialogQueue.dialogs[1] = null;
                        dialogQueue.tags[1] = null;
                    }
                }
                else {
                    dialogQueue.dialogs[0] = null;
                    dialogQueue.tags[0] = null;
                }
            }
            // pending becomes true as soon as one slot still holds a dialog.
            boolean pending = false;
            for (QueueDialogFragment item : dialogQueue.dialogs) {
                pending = item != null;
                if (pending) {
                    break;
                }
            }
            // With every slot empty the activity reference is dropped, so the later showNext
            // returns at its activity check and shows nothing.
            if (!pending) {
                dialogQueue.activity = null;
            }
            // Moves on to the next slot; for example after the notice in slot 0 closes, the popup
            // in slot 1 is shown if there is one.
            dialogQueue.showNext();
        }
    }
}
