// Stand-in for the Tencent IM SDK: only the members this app calls.
package com.tencent.imsdk.v2;

/** A member of IM groups: told each text message sent to a group it has joined. */
public interface V2TIMSimpleMsgListener {

    void onRecvGroupTextMessage(String groupID, String text);
}
