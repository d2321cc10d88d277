// Stand-in for the Tencent IM SDK's manager: an in-process IM with groups and no server. A text
// sent to a group reaches every member that has joined it, in the order the texts were sent. As the
// IM service calls the app's backend before it sends a group message, this calls the hook that the
// backend stand-in leaves in the system property BEFORE_SEND (a BiFunction of group id and text that
// answers null to let the message go, or the reason it is refused); and as the backend sends
// notices to a group through the IM service's server side, it leaves the backend the sender
// SERVER_SEND (a BiConsumer of group id and text) in the system properties.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

public final class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    static final String BEFORE_SEND = "im.callback.beforeSendGroupMsg";
    static final String SERVER_SEND = "im.server.sendGroupMsg";

    /** group id -> its members, in the order they joined. */
    private final Map<String, List<V2TIMSimpleMsgListener>> groups = new HashMap<>();

    private V2TIMManager() {
        System.getProperties().put(SERVER_SEND, (BiConsumer<String, String>) this::deliver);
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

    public synchronized void joinGroup(String groupID, V2TIMSimpleMsgListener member, V2TIMCallback callback) {
        List<V2TIMSimpleMsgListener> members = groups.computeIfAbsent(groupID, k -> new ArrayList<>());
        if (!members.contains(member)) members.add(member);
        if (callback != null) callback.onSuccess();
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
