/*
 * Holds two Object values whose runtime type callers must check before use.
 */
package com.live.fox.data.entity.xusdt;

public class TuiGuangBean {

    public Object proxyUrlApp;
    public Object proxyUrlH;
}
