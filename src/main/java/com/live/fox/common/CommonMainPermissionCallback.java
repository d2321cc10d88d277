package com.live.fox.common;

import androidx.fragment.app.Fragment;

/**
 * Carries the fragment whose screen asked for a paid action, so the recharge tip can open the
 * recharge screen from it (CallbackDispatcher kind 13).
 */
public final class CommonMainPermissionCallback {

    /**
     * A strong reference: it keeps the fragment reachable for as long as this object lives.
     */
    public final Fragment owner;

    public CommonMainPermissionCallback(Fragment owner) {
        this.owner = owner;
    }
}
