// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook;

/** Error of a Facebook SDK call. */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
