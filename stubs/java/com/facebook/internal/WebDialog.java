// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

/** Dialog showing a Facebook web page. */
public class WebDialog extends Dialog {

    public WebDialog(Context context) {
        super(context);
    }
}
