// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package z6;

import com.facebook.FacebookException;

import org.json.JSONObject;

/** Graph "me" request helpers. */
public final class p0_2 {

    private p0_2() {
    }

    /** Answer of a "me" request: {@code c} the user JSON, {@code d} the error. */
    public interface a_2 {
        void c(JSONObject data);

        void d(FacebookException error);
    }
}
