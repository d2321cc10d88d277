/*
 * Holds a protocol code, an expect string, a result integer list, and the name and nickName.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class Event29Bean {
    public String expect;
    public int protocol;
    public List<Integer> resultList;
    public String name;
    public String nickName;
}
