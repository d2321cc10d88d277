// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.appevents;

import org.json.JSONObject;

import java.io.Serializable;

/** One app event (name and parameters as JSON). */
public final class AppEvent implements Serializable {

    public final String name;
    public final String json;

    public AppEvent(String name, JSONObject parameters) {
        this.name = name;
        this.json = parameters != null ? parameters.toString() : "{}";
    }
}
