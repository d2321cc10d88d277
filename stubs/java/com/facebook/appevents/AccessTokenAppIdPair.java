// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.appevents;

import java.io.Serializable;
import java.util.Objects;

/** Key of app events: the access token string and the app id they belong to. */
public final class AccessTokenAppIdPair implements Serializable {

    public final String accessTokenString;
    public final String applicationId;

    public AccessTokenAppIdPair(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AccessTokenAppIdPair)) {
            return false;
        }
        AccessTokenAppIdPair other = (AccessTokenAppIdPair) o;
        return Objects.equals(accessTokenString, other.accessTokenString) && Objects.equals(applicationId, other.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
