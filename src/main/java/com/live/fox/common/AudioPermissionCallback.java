/*
 * Handles the microphone permission answer for the live-room control fragment. If the permission
 * is granted, it records the grant and calls applyForMic. Otherwise it shows a non-cancelable
 * notice whose button is handled by PermissionDialogClickListener mode 4.
 */
package com.live.fox.common;

import android.app.AlertDialog;

import com.live.fox.R;

import java.util.ArrayList;

import permission.PermissionResultCallback;

/**
 * Result of the RECORD_AUDIO request made before a mic-seat application: granted continues the
 * application, refused explains why the microphone is needed.
 */
public final class AudioPermissionCallback implements PermissionResultCallback {

    public final LiveRoomControlFragment fragment;

    public AudioPermissionCallback(LiveRoomControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
        // The answer may arrive after the fragment has left its activity, when requireContext and
        // getString would fail, so nothing is done.
        if (!fragment.isAdded()) return;
        if (allGranted) {
            fragment.audioPermissionGranted = true;
            fragment.applyForMic();
        } else {
            new AlertDialog.Builder(fragment.requireContext())
                    .setCancelable(false)
                    .setMessage(fragment.getString(R.string.notePermission))
                    .setPositiveButton(fragment.getString(R.string.see), new PermissionDialogClickListener(4))
                    .show();
        }
    }
}
