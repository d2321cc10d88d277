// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/** A Facebook access token: {@link #e} the token string, plus app id, user id and expiry. */
public final class AccessToken {

    public final String e;
    public final String f;
    public final String g;
    public final Date h;

    public AccessToken(String token, String applicationId, String userId, Date expires) {
        this.e = token;
        this.f = applicationId;
        this.g = userId;
        this.h = expires;
    }

    /** Current-token access. Without Facebook login there is never a current token. */
    public static final class b_2 {

        private static AccessToken current;

        private b_2() {
        }

        /** Reads a token saved as JSON ("token", "application_id", "user_id", "expires_at" ms). */
        public static AccessToken a(JSONObject json) throws JSONException {
            // Only token is required, and no expires_at means no expiry; the SDK also requires
            // version, expires_at and permissions.
            return new AccessToken(json.getString("token"), json.optString("application_id"),
                    json.optString("user_id"), new Date(json.optLong("expires_at", Long.MAX_VALUE)));
        }

        /** Makes {@code token} the current token (null: none). */
        public static void setCurrent(AccessToken token) {
            current = token;
        }

        /** The current token, or null. */
        public static AccessToken b() {
            return current;
        }

        /** Whether there is a current token that has not expired. */
        public static boolean c() {
            AccessToken token = current;
            return token != null && new Date().before(token.h);
        }
    }
}
