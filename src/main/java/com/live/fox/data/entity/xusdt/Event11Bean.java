/*
 * A Serializable message record: protocol, sender uid and destUid, type and subType, title,
 * content, status, and a long sendTime.
 */
package com.live.fox.data.entity.xusdt;

import java.io.Serializable;

public class Event11Bean implements Serializable {

    public int protocol;
    public long uid;
    public int subType;
    public int destUid;
    public int type;
    public int id;
    public String title;
    public String content;
    public int status;
    public long sendTime;

}
