// Stand-in for the Tencent IM SDK's manager: an in-process IM with groups and no server. A text
// sent to a group reaches every member that has joined it, in the order the texts were sent.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    /** group id -> its members, in the order they joined. */
    private final Map<String, List<V2TIMSimpleMsgListener>> groups = new HashMap<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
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
        for (V2TIMSimpleMsgListener member : new ArrayList<>(members)) {
            member.onRecvGroupTextMessage(groupID, text);
        }
        callback.onSuccess();
    }
}
