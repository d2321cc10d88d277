/*
 * Holds a double winMoney with the name, nickName, liveId, uid and protocol.
 */
package com.live.fox.data.entity.xusdt;

public class Event27Bean {

    public double winMoney;
    public String name;
    public int liveId;
    public long uid;
    public int protocol;
    public String nickName;
}
