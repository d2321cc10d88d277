/*
 * Pairs a text string with an int id, both set by the constructor.
 */
package com.live.fox.data.entity.xusdt;

public class CpTzjlFragBean {
    public String text;
    public int id;
    public CpTzjlFragBean(String text, int id) {
        this.text = text;
        this.id = id;
    }
}
