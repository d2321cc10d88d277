package com.live.fox.common;

import live.kotlin.code.dialog.SpinPayDialog;

/**
 * Spin entry of the live room: a free spin plays at once, a paid one after SpinPayDialog confirms.
 */
public final class SpinPayListener implements SpinPayDialog.OnSpinPayListener {

    public final LiveRoomControlFragment fragment;

    public SpinPayListener(LiveRoomControlFragment fragment) {
        this.fragment = fragment;
    }

    public void onFreeSpin() {
        // true marks a free spin. Both entries do nothing once the fragment is detached.
        if (fragment.isAdded()) fragment.playSpin(true);
    }

    @Override
    public void onPaySpin() {
        if (fragment.isAdded()) fragment.playSpin(false);
    }
}
