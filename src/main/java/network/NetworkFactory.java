/*
 * Holds a static ApiService reference and a singleton created lazily through the nested Holder
 * class.
 */
package network;

import java.util.logging.Logger;

public final class NetworkFactory {

    static {
        Logger.getLogger("NetworkFactory");
    }

    public static ApiService apiService;

    public static final class Holder {
        public static final NetworkFactory INSTANCE = new NetworkFactory();
    }

}
