// Stand-in for the Tencent IM SDK's manager: an in-process IM with groups and no server. A text
// sent to a group reaches every member that has joined it, in the order the texts were sent. As the
// IM service calls the app's backend before it sends a group message, this calls the hook that the
// backend stand-in leaves in the system property BEFORE_SEND (a BiFunction of group id and text that
// answers null to let the message go, or the reason it is refused); and as the backend sends
// notices to a group through the IM service's server side, it leaves the backend the sender
// SERVER_SEND (a BiConsumer of group id and text) in the system properties. As the IM service tells
// the backend that a member joined a group, this calls the hook AFTER_JOIN (a Consumer of the group
// id) that the backend stand-in leaves there. A user logged in to IM receives the texts the backend
// sends to that user through SERVER_SEND_C2C (a BiConsumer of user id and text).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public final class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    static final String BEFORE_SEND = "im.callback.beforeSendGroupMsg";
    static final String SERVER_SEND = "im.server.sendGroupMsg";
    static final String AFTER_JOIN = "im.callback.afterMemberJoin";
    static final String SERVER_SEND_C2C = "im.server.sendC2CMsg";

    /** group id -> its members, in the order they joined. */
    private final Map<String, List<V2TIMSimpleMsgListener>> groups = new HashMap<>();
    private final List<V2TIMSimpleMsgListener> listeners = new ArrayList<>();
    private String loginUser;

    private V2TIMManager() {
        System.getProperties().put(SERVER_SEND, (BiConsumer<String, String>) this::deliver);
        System.getProperties().put(SERVER_SEND_C2C, (BiConsumer<String, String>) this::deliverC2C);
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        if (callback != null) callback.onSuccess();
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public synchronized void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** A text of the server to a user: received while that user is logged in. */
    private synchronized void deliverC2C(String userID, String text) {
        if (!userID.equals(loginUser)) return;
        for (V2TIMSimpleMsgListener listener : new ArrayList<>(listeners)) listener.onRecvC2CTextMessage(text);
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** A notice of the server to a group: every member receives it. */
    private synchronized void deliver(String groupID, String text) {
        List<V2TIMSimpleMsgListener> members = groups.get(groupID);
        if (members == null) return;
        for (V2TIMSimpleMsgListener member : new ArrayList<>(members)) {
            member.onRecvGroupTextMessage(groupID, text);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized void joinGroup(String groupID, V2TIMSimpleMsgListener member, V2TIMCallback callback) {
        List<V2TIMSimpleMsgListener> members = groups.computeIfAbsent(groupID, k -> new ArrayList<>());
        if (!members.contains(member)) members.add(member);
        if (callback != null) callback.onSuccess();
        Object hook = System.getProperties().get(AFTER_JOIN);
        if (hook instanceof Consumer) ((Consumer<String>) hook).accept(groupID);
    }

    public synchronized void quitGroup(String groupID, V2TIMSimpleMsgListener member, V2TIMCallback callback) {
        List<V2TIMSimpleMsgListener> members = groups.get(groupID);
        boolean was = members != null && members.remove(member);
        if (callback == null) return;
        if (was) callback.onSuccess();
        else callback.onError(10007, "not a member of group " + groupID);
    }

    /** Sends text to the group: only a member may send; every member (the sender too) receives it. */
    public synchronized void sendGroupTextMessage(String text, String groupID, V2TIMSimpleMsgListener sender,
                                                  V2TIMCallback callback) {
        List<V2TIMSimpleMsgListener> members = groups.get(groupID);
        if (members == null || !members.contains(sender)) {
            callback.onError(10007, "not a member of group " + groupID);
            return;
        }
        Object hook = System.getProperties().get(BEFORE_SEND);
        if (hook instanceof BiFunction) {
            @SuppressWarnings("unchecked")
            Object refusal = ((BiFunction<String, String, Object>) hook).apply(groupID, text);
            if (refusal != null) {
                callback.onError(10016, refusal.toString());
                return;
            }
        }
        deliver(groupID, text);
        callback.onSuccess();
    }
}
