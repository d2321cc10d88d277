/*
 * A Serializable record whose expect is a long here, unlike the String expect used in QihaoBean.
 */
package com.live.fox.data.entity.xusdt;

import java.io.Serializable;

public class Event40Bean implements Serializable {

    public long expect;
    public int down_time;
    public int protocol;
}
