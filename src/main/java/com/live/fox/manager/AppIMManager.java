package com.live.fox.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.live.fox.utils.LogUtils2;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's IM connection. The IM service is not part of this build, so this keeps the state
 * locally (the SDK app id, whether the user is connected and listening, the message listeners)
 * and answers the callbacks on the main thread.
 */
public final class AppIMManager {

    private static final AppIMManager INSTANCE = new AppIMManager();
    private static String sdkAppId;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private boolean connected;
    private boolean listening;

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
        main.post(() -> {
            if (TextUtils.isEmpty(sdkAppId)) {
                callback.onError(6013, "IM SDK not initialized");
            } else if (!UserManager.isLogin()) {
                callback.onError(6014, "not logged in");
            } else {
                connected = true;
                callback.onSuccess();
            }
        });
    }

    /** Starts listening for messages on the connection. */
    public void addIMMessageListener() {
        listening = connected;
    }

    public void addMessageListener(IMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageReceivedListener(IMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Leaves a group (a live room's chat). */
    public void loginOutGroup(String groupId) {
        LogUtils2.log("IM quit group " + groupId);
    }

    /** Logs out of IM. */
    public void logout() {
        connected = false;
        listening = false;
    }
}
