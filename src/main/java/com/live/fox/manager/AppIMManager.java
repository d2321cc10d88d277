package com.live.fox.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.fox.utils.LogUtils2;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's IM connection. It keeps the state of the connection (the SDK app id, whether the user
 * is connected and listening, the message listeners), joins and leaves the live rooms' groups
 * (group id = the room's liveId) and sends to them; each message received from a group (JSON whose
 * "protocol" is the app's message type) goes to every listener on the main thread, in order.
 */
public final class AppIMManager {

    private static final AppIMManager INSTANCE = new AppIMManager();
    private static String sdkAppId;

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener can remove itself inside onMessageReceived without breaking the
     * loop in dispatch.
     */
    private final List<IMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private boolean connected;
    private boolean listening;
    /** This app as a member of IM groups. */
    private final V2TIMSimpleMsgListener groupMember = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String groupID, String text) {
            // Handler posts run in posting order, so listeners see messages in arrival order on
            // the main thread and may touch views.
            main.post(() -> dispatch(text));
        }

        /** The server's messages to this user (e.g. the balance, type 12). */
        @Override
        public void onRecvC2CTextMessage(String text) {
            main.post(() -> dispatch(text));
        }
    };

    private AppIMManager() {
    }

    public static AppIMManager ins() {
        return INSTANCE;
    }

    /** Sets the IM app id from the server config. */
    public static void init(String appId) {
        sdkAppId = appId;
    }

    /** Logs the signed-in user in to IM. */
    public void connectIM(V2TIMCallback callback) {
        // Fails with 6013 when init has set no app id, and with 6014 when no user is signed in. In
        // both cases the SDK is not called.
        main.post(() -> {
            if (TextUtils.isEmpty(sdkAppId)) {
                callback.onError(6013, "IM SDK not initialized");
            } else if (!UserManager.isLogin()) {
                callback.onError(6014, "not logged in");
            } else {
                connected = true;
                // The IM identity is the app uid in decimal; for example, uid 1234 logs in as
                // "1234".
                V2TIMManager.getInstance().login(String.valueOf(UserManager.getUser().getUid()), "", callback);
            }
        });
    }

    /** Starts listening for messages on the connection (the rooms' and this user's). */
    public void addIMMessageListener() {
        // Before connectIM, or after logout, listening stays false and nothing is registered. Each
        // call made while connected passes groupMember to the SDK again.
        listening = connected;
        if (listening) V2TIMManager.getInstance().addSimpleMsgListener(groupMember);
    }

    public void addMessageListener(IMMessageListener listener) {
        // Duplicates are ignored, so a listener added twice still gets each message once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageReceivedListener(IMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Joins a group (a live room's chat). */
    public void joinGroup(String groupId, V2TIMCallback callback) {
        V2TIMManager.getInstance().joinGroup(groupId, groupMember, callback);
    }

    /** Sends a message (the JSON of a room message) to a group. */
    public void sendGroupMessage(String groupId, String message, V2TIMCallback callback) {
        V2TIMManager.getInstance().sendGroupTextMessage(message, groupId, groupMember, callback);
    }

    /** Leaves a group (a live room's chat). */
    public void loginOutGroup(String groupId) {
        LogUtils2.log("IM quit group " + groupId);
        V2TIMManager.getInstance().quitGroup(groupId, groupMember, null);
    }

    private void dispatch(String text) {
        // type stays -1 when the text is not a JSON object, has no "protocol" or has a non-numeric
        // one. Listeners still get the raw text.
        int type = -1;
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            if (json.has("protocol")) type = json.get("protocol").getAsInt();
        } catch (RuntimeException e) {
            LogUtils2.log("IM message not JSON: " + text);
        }
        for (IMMessageListener listener : listeners) {
            listener.onMessageReceived(type, text);
        }
    }

    /** Logs out of IM. */
    public void logout() {
        // The flags are cleared, so addIMMessageListener registers nothing until connectIM runs
        // again. Listeners added with addMessageListener are kept.
        connected = false;
        listening = false;
        V2TIMManager.getInstance().logout(null);
    }
}
