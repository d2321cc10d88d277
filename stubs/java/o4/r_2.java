// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package o4;

import com.facebook.Profile;

/** Keeps the current Facebook profile (in memory). */
public final class r_2 {

    /** Access to the single instance. */
    public static final Holder d = new Holder();

    private Profile current;

    /** Sets the current profile ({@code save}: whether to keep it across launches; this stand-in keeps it in memory only). */
    public void a(Profile profile, boolean save) {
        current = profile;
    }

    /** Holder of the instance. */
    public static final class Holder {
        private final r_2 instance = new r_2();

        public r_2 a() {
            return instance;
        }
    }
}
