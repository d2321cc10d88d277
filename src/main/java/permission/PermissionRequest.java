package permission;

import java.util.ArrayList;
import java.util.Collections;

import app.internal.l_2;

/** Asks for runtime permissions from a Fragment or FragmentActivity and reports the answer. */
public final class PermissionRequest {

    private final Object host;
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequest(Object host) {
        this.host = host;
    }

    public PermissionRequest permissions(String... names) {
        // Repeated calls add to the list, and duplicates are kept.
        Collections.addAll(permissions, names);
        return this;
    }

    /** Asks for the permissions not yet granted, then calls {@code callback}. */
    public void request(PermissionCallback callback) {
        // The method reference adapts the raw callback to the typed result interface.
        l_2.X(host).d(permissions).e((PermissionResultCallback) callback::onPermissionResult);
    }
}
