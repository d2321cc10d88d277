// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook;

import android.net.Uri;

import org.json.JSONObject;

/** A Facebook user profile. */
public final class Profile {

    public final String id;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String name;
    public final Uri linkUri;
    public final Uri pictureUri;

    public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri, Uri pictureUri) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.name = name;
        this.linkUri = linkUri;
        this.pictureUri = pictureUri;
    }

    /** Reads a profile saved as JSON. */
    public Profile(JSONObject json) {
        this(json.optString("id", null), json.optString("first_name", null), json.optString("middle_name", null),
                json.optString("last_name", null), json.optString("name", null), parse(json.optString("link_uri", null)),
                parse(json.optString("picture_uri", null)));
    }

    private static Uri parse(String uri) {
        return uri == null ? null : Uri.parse(uri);
    }
}
