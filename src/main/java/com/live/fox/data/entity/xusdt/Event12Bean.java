/*
 * Holds a protocol code, a uid and a double goldCoin amount.
 */
package com.live.fox.data.entity.xusdt;

public class Event12Bean {

    public long uid;
    public int protocol;
    public double goldCoin;
}
