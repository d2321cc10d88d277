// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.appevents.ml;

/** On-device event models. The stand-in has no model service, so no model or rule file is ever downloaded. */
public final class ModelManager {

    private ModelManager() {
    }

    /** A model task: {@link #a} use case, {@link #c} rule file address, {@link #d} version. */
    public static final class a_2 {

        public String a;
        public String c;
        public int d;

        /** File downloads. */
        public static final class a_3 {

            private a_3() {
            }

            /** Would download {@code uri} as {@code fileName} and hand the file to {@code callback}; nothing to download here. */
            public static void b(String uri, String fileName, Object callback) {
            }
        }
    }
}
