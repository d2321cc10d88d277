// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.FacebookButtonBase;

/** Facebook login button. Without Facebook login a tap does nothing. */
public class LoginButton extends FacebookButtonBase {

    /** Tag of the login result callback. */
    public static final String y = "LoginButton";

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs, "fb_login_view_usage");
    }
}
