// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.share.model;

import android.net.Uri;

import java.util.List;

/** Base of shareable content ({@code P} the content type, {@code E} its builder). */
public abstract class ShareContent<P extends ShareContent<P, E>, E> {

    /** Link to share, or null. */
    public Uri a;
    /** Ids of the people tagged, or null. */
    public List<String> b;
    /** Place id, or null. */
    public String c;
    /** Reference added to the share, or null. */
    public String e;
}
