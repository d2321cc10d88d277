// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** App events saved on disk, grouped by token/app pair. */
public final class PersistedEvents {

    private final HashMap<AccessTokenAppIdPair, List<AppEvent>> events = new HashMap<>();

    public void addEvents(AccessTokenAppIdPair key, List<AppEvent> list) {
        List<AppEvent> current = events.get(key);
        if (current == null) {
            current = new ArrayList<>();
            events.put(key, current);
        }
        current.addAll(list);
    }

    public Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>> entrySet() {
        return events.entrySet();
    }
}
