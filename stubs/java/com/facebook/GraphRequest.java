// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook;

import org.json.JSONObject;

/** A Graph API request. The stand-in only builds requests; nothing is ever sent. */
public class GraphRequest {

    public final AccessToken accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    public final Object callback;

    public GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Object callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    /** Request factories. */
    public static final class c_2 {

        private c_2() {
        }

        /** A POST request of {@code body} to {@code graphPath}. */
        public static GraphRequest h(AccessToken accessToken, String graphPath, JSONObject body, Object callback) {
            return new GraphRequest(accessToken, graphPath, body, callback);
        }
    }
}
