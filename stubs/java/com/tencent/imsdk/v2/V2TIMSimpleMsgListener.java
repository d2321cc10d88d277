// Stand-in for the Tencent IM SDK: only the members this app calls.
package com.tencent.imsdk.v2;

/** A member of IM groups: told each text message sent to a group it has joined, and to its user. */
public interface V2TIMSimpleMsgListener {

    void onRecvGroupTextMessage(String groupID, String text);

    default void onRecvC2CTextMessage(String text) {
    }
}
