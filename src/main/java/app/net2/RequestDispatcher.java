package app.net2;

import com.live.fox.common.JsonCallback;

/** Loads the rank list of one kind for a screen: {@code type} is the rank list's "type". */
public final class RequestDispatcher {

    private RequestDispatcher() {
    }

    public static void register(int type, JsonCallback callback) {
        // Each call sends a new rank request, and callback receives its result.
        RankRequest.getRankList(type, callback);
    }
}
