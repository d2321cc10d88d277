package com.live.fox.manager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayDeque;

import helper.UpdateManager;

/**
 * Shows the main screen's start-up dialogs (notice, first deposit ...) one at a time: the next one
 * opens when the current one is closed, and none while the update dialog is up.
 */
public final class DialogQueueManager {

    private final FragmentActivity activity;
    /**
     * dialogs and tags are parallel queues, always added and polled together, so the head tag
     * belongs to the head dialog.
     */
    private final ArrayDeque<DialogFragment> dialogs = new ArrayDeque<>();
    private final ArrayDeque<String> tags = new ArrayDeque<>();
    private DialogFragment current;

    public DialogQueueManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void addDialog(DialogFragment dialog, String tag) {
        dialogs.add(dialog);
        tags.add(tag);
        showNext();
    }

    /** Opens the next queued dialog unless one is open or the update dialog is up. */
    public void showNext() {
        if (current != null || UpdateManager.isShowing || dialogs.isEmpty()) return;
        FragmentManager manager = activity.getSupportFragmentManager();
        // show would throw after the state is saved. The dialog stays queued and a later showNext
        // shows it.
        if (activity.isFinishing() || manager.isStateSaved()) return;
        DialogFragment dialog = dialogs.poll();
        String tag = tags.poll();
        current = dialog;
        dialog.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Only the destroy of the dialog still tracked as current moves the queue on. A late
            // destroy after onDialogClosed has moved on is ignored.
            if (event == Lifecycle.Event.ON_DESTROY && current == dialog) {
                current = null;
                showNext();
            }
        });
        dialog.show(manager, tag);
    }

    /** A dialog outside the queue (the update dialog) was closed. */
    public void onDialogClosed() {
        // current is cleared only if it is no longer attached, so an open queued dialog is never
        // doubled.
        if (current != null && !current.isAdded()) current = null;
        showNext();
    }
}
