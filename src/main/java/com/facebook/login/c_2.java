package com.facebook.login;

import android.Manifest;
import android.content.DialogInterface;

import com.live.fox.ui.login.LoginActionDispatcher;

import app.internal.l_2;

/**
 * "Grant now" button of the phone-state permission notice: asks for the permission again and
 * hands the answer to the same login step (selector 2: phone login, 3: reset password).
 */
public final class c_2 implements DialogInterface.OnClickListener {

    private final Object fragment;
    private final int selector;

    public c_2(Object fragment, int selector) {
        this.fragment = fragment;
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Selector 2 gives dispatcher case 0 (phone login); any other selector gives 1 (reset
        // password).
        int caseId = selector == 2 ? 0 : 1;
        l_2.X(fragment).e(Manifest.permission.READ_PHONE_STATE).e(new LoginActionDispatcher(fragment, caseId));
    }
}
