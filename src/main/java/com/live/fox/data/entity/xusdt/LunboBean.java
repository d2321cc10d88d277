/*
 * Holds openWay, pid, type, content and jumpUrl values.
 */
package com.live.fox.data.entity.xusdt;

public class LunboBean {

    public int openWay;
    public int pid;
    public String content;
    public int type;
    public String jumpUrl;
}
