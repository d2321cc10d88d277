// Stand-in for Firebase (R8-named members as this app calls them): no network, no Google services.
package com.google.firebase.platforminfo;

/** Library version reporting. */
public final class LibraryVersionComponent {

    private LibraryVersionComponent() {
    }

    /** Reads a version string from a context object. */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
