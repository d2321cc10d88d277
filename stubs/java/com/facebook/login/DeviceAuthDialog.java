// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

/** Device-code login dialog. */
public class DeviceAuthDialog extends DialogFragment {

    /** Cancels the login and closes the dialog. */
    public void B() {
        dismissAllowingStateLoss();
    }
}
