package network;

import com.live.fox.common.JsonCallback;

import app.net2.AppInitializer;

/** Requests made once the main screen is up. */
public final class AppRequest {

    public static final class Holder {
        /**
         * Built when Holder is first used; callers go through Holder.INSTANCE.
         */
        public static final AppRequest INSTANCE = new AppRequest();
    }

    /** The app notice (and first-deposit flag) for the current user, as JSON text. */
    public void getAppNotice(JsonCallback<String> callback) {
        AppInitializer.InstanceHolder.instance.getNotice(callback);
    }
}
